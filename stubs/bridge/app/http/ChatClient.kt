// okhttp3.OkHttpClient under the name the service chat's view model factory casts the container's client to.
package app.http

typealias ChatClient = okhttp3.OkHttpClient
