/*
 * Handles broadcasts from the live regeneration notification's buttons. It reads and trims the
 * deviceCode extra, ignores a blank code, and sends the action to a new manager. Any other action
 * is ignored.
 */
package com.garvabex.app.platform.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.RegenLiveManager

/**
 * Кнопки live-уведомления регенерации:
 *  - FREEZE → [RegenLiveManager.freeze]
 *  - DISMISS → [RegenLiveManager.clearIfNotFrozen]
 */
class RegenLiveAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val deviceCode = intent.getStringExtra("deviceCode")?.trim()
            .orEmpty()
        if (deviceCode.isEmpty()) return
        val manager = RegenLiveManager(context.applicationContext)
        when (intent.action) {
            "com.garvabex.app.regen.FREEZE" -> manager.freeze(deviceCode)
            "com.garvabex.app.regen.DISMISS" -> manager.clearIfNotFrozen(deviceCode)
        }
    }
}
