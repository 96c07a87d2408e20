package app.di

import app.data.network.AuthApi

/** Hands out the AuthApi that refreshes tokens: a client of its own, without the authenticator. */
fun interface ServiceFactory {
    operator fun invoke(): AuthApi
}
