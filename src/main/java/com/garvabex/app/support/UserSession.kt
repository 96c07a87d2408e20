package com.garvabex.app.support

import android.content.Context

/**
 * Keeps the FCM registration token where the token sync and the sign-in retry read it
 * (preferences "flowx_push", key "fcm_registration_token").
 */
object UserSession {
    fun store(context: Context, token: String) {
        context.getSharedPreferences("flowx_push", Context.MODE_PRIVATE)
            .edit()
            .putString("fcm_registration_token", token)
            .commit()
    }
}
