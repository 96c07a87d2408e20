/*
 * Keeps one ongoing countdown notification per device code while a regeneration runs. update turns
 * a DeviceDto into a title, a stage label and an end time on the elapsedRealtime clock, then
 * passes them to notify. notify skips posts that have not changed, redraws the card and records it
 * in the shared liveStates map and in SharedPreferences. It then schedules a main-thread Handler
 * task and an AlarmManager alarm for the end time and for fifteen seconds after it. freeze and
 * clearIfNotFrozen work from the stored card under the shared lock, and clear removes the memory
 * entry, stored keys, pending tasks, alarms and the notification.
 */
package app.push

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import app.push.Card as RegenLiveCard
import app.push.Posted as PostedState
import app.push.RegenTimerTask as CodeTask
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garvabex.app.MainActivity
import com.garvabex.app.R
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.platform.notifications.RegenLiveAlarmReceiver
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

/**
 * All mutable state lives in the companion, so every instance shares the same in-memory cards,
 * timers and lock. Only the preferences file is reached through the instance.
 */
class RegenLiveManager(context: Context) {

    private val appContext = context.applicationContext
    /**
     * Holds card fields under keys built by cardKey, plus a "codes" string set listing every code
     * with a posted card.
     */
    private val prefs = context.getSharedPreferences("flowx_regen_live", Context.MODE_PRIVATE)

    fun update(dto: DeviceDto) {
        val now = SystemClock.elapsedRealtime()
        val code = dto.code
        val state = liveStates[code]

        // Remaining time plus the positive stage durations from the next index up to index 4.
        val totalRemainingMs = dto.display?.let { display ->
            val stageRemainingMs = display.regenStageRemainingMs?.takeIf { it >= 0L } ?: 0L
            val phase = display.regenPhase?.lowercase(Locale.ROOT).orEmpty()
            var index = display.regenCurrentSlot ?: 0
            val durations = display.regenTransitionMs ?: emptyList()
            // Outside the moving phase the sum starts after the current slot; while moving it
            // includes the current slot's duration. Example: slot 1, holding, 30000 ms left,
            // durations [60000, 120000, 0, 90000, 45000, 10000] sums indices 2..4 to 135000, for a
            // total of 165000; if moving, indices 1..4 give 255000.
            if (phase != "moving") index++
            var followingMs = 0L
            // An index above 4 skips the sum and a negative slot is clamped to 0. Entries after
            // index 4 and non-positive entries never count.
            if (durations.isNotEmpty() && index <= 4) {
                if (index < 0) index = 0
                val last = minOf(4, durations.lastIndex)
                for (i in index..last) {
                    val duration = durations[i]
                    if (duration > 0L) followingMs += duration
                }
            }
            (stageRemainingMs + followingMs).takeIf { it > 0L }
        }
        // A fresh positive total wins. Otherwise a still-future end from the last post is kept, so
        // a status without timing does not stop the countdown.
        val endAt = when {
            totalRemainingMs != null -> totalRemainingMs + now
            state?.endElapsed != null && state.endElapsed > now -> state.endElapsed
            else -> null
        }
        // True only when the DTO gives no time and the previously posted end has passed. notify
        // then shows 00:00 and schedules only the delayed dismiss.
        val finishedNow = totalRemainingMs == null &&
            state?.endElapsed != null &&
            state.endElapsed <= now

        val title = dto.name.trim().ifEmpty { "Клапан" }

        val slot = dto.display?.regenCurrentSlot ?: 0
        val displayPhase = dto.display?.regenPhase?.lowercase(Locale.ROOT)
        val stage = when (displayPhase) {
            "moving" -> {
                if (slot >= 4) "Переход в Сервис" else {
                    // Slot 1 yields "Переход к этапу 3"; slots 4 and above yield the service text
                    // instead.
                    val target = (slot + 2).coerceAtMost(5)
                    "Переход к этапу $target"
                }
            }
            "holding" -> {
                // Names come from settings.regenSchedule, which is either an object with a
                // "stages" array or a bare array. Blank or non-string names are dropped, so slot
                // indexes the filtered list. An empty result falls back to stageNames.
                val stageName = dto.settings
                    ?.get("regenSchedule")
                    ?.let { window ->
                        when (window) {
                            is JsonObject -> (window["stages"] as? JsonArray)
                            is JsonArray -> window
                            else -> null
                        }
                    }
                    ?.mapNotNull {
                        (it as? JsonObject)?.get("name")?.jsonPrimitive?.contentOrNull
                            ?.trim()
                            ?.takeIf { name -> name.isNotEmpty() }
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?: stageNames

                // A slot outside the list falls back to stagePosition, then to the generic text.
                stageName.getOrNull(slot)
                    ?: dto.display?.stagePosition?.let { "Этап $it" }
                    ?: "Идёт регенерация"
            }
            else ->
                liveStates[dto.code]?.stageTitle ?: "Идёт регенерация"
        }

        // dto.id may be empty; notify then uses the code for the open intent.
        notify(dto.id, code, title, stage, endAt, finishedNow)
    }

    fun clear(code: String) {
        // The trimmed code is used for every lookup below; a blank code does nothing.
        val safeCode = code.trim()
        if (safeCode.isEmpty()) return
        liveStates.remove(safeCode)
        cancelTasks(safeCode)
        // commit writes synchronously, so a later loadState in freeze or clearIfNotFrozen finds no
        // card.
        prefs.edit()
            .remove(cardKey(safeCode, "id"))
            .remove(cardKey(safeCode, "title"))
            .remove(cardKey(safeCode, "stage"))
            .remove(cardKey(safeCode, "sub"))
            .remove(cardKey(safeCode, "end"))
            .remove(cardKey(safeCode, "slot"))
            .commit()
        // The set is copied before editing because a set returned by getStringSet must not be
        // changed in place.
        val live = prefs.getStringSet("codes", emptySet())
            ?.toMutableSet()
            ?: mutableSetOf()
        if (live.remove(safeCode)) {
            prefs.edit().putStringSet("codes", live).apply()
        }
        // Uses the same id updateNotification posts under, so the card for this code disappears.
        NotificationManagerCompat.from(appContext).cancel(
            NotificationIds.notificationIdFor(safeCode),
        )
        Log.i(LogTag, "end " + safeCode)
    }

    /**
     * Clears unless the stored end is more than 500 ms away. A card with no end, including one
     * freeze has emptied, is cleared too. With no stored card nothing happens, not even a
     * notification cancel.
     */
    fun clearIfNotFrozen(code: String) {
        synchronized(lock) {
            val card = loadState(code) ?: return
            if (card.endElapsed != null && card.endElapsed > SystemClock.elapsedRealtime() + 500L) return
            clear(code)
        }
    }

    /**
     * Acts only on a stored card whose end is past or within 500 ms. The card is redrawn at 00:00
     * and its end dropped in preferences and liveStates, so repeated calls return early at the
     * null end.
     */
    fun freeze(code: String) {
        synchronized(lock) {
            val card = loadState(code) ?: return
            val endElapsed = card.endElapsed ?: return
            if (endElapsed > SystemClock.elapsedRealtime() + 500L) return
            val frozen = card.copy(endElapsed = null)
            updateNotification(frozen, finished = false, placeholder = "00:00")
            saveState(frozen)
            liveStates[code] = PostedState(
                stageTitle = card.stage,
                subtitle = card.subtitle,
                endElapsed = null,
                slot = card.slot,
            )
            Log.i(LogTag, "freeze " + code + " «" + card.stage + "»")
        }
    }

    fun notify(
        deviceId: String,
        code: String,
        title: String,
        stage: String,
        endElapsed: Long?,
        finished: Boolean,
    ) {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when missing. Later runs of this block cannot change an
        // existing channel's importance or sound.
        if (manager.getNotificationChannel("flowx_regen_live") == null) {
            val channel = NotificationChannel(
                "flowx_regen_live",
                "Регенерация",
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = "Обратный отсчёт, пока идёт регенерация"
                setSound(null, null)
                enableVibration(false)
            }
            manager.createNotificationChannel(channel)
        }

        // Before API 33 no runtime permission exists. When permission is denied, the method
        // returns before state, tasks or alarms change, so earlier tasks stay scheduled.
        val canNotify = Build.VERSION.SDK_INT < 33 ||
            appContext.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        if (!canNotify) {
            return
        }

        val now = SystemClock.elapsedRealtime()
        // Ends less than 250 ms away count as absent and show a placeholder instead of a
        // countdown.
        val resolvedEnd = endElapsed?.takeIf { it > now + 250L }
        val previous = liveStates[code]

        val subtitle = "До конца регенерации"

        // Ends within 5000 ms of the previous one count as equal. Example: a previous end of
        // 100000 matches a new 104000 but not 106000. The finished flag plays no part.
        val sameEndAt = when {
            previous?.endElapsed == null && resolvedEnd == null -> true
            previous?.endElapsed != null && resolvedEnd != null -> kotlin.math.abs(previous.endElapsed - resolvedEnd) <= 5000L
            else -> false
        }
        // On a skip nothing is rescheduled, so the existing tasks and alarms keep their times.
        if (previous != null && previous.stageTitle == stage && previous.subtitle == subtitle && sameEndAt) {
            return
        }

        // Alternates between 0 and 1 on each real post; with no previous state, (1+1)%2 gives 0.
        val nextSlot = ((previous?.slot ?: 1) + 1) % 2
        val postedDeviceId = deviceId.ifEmpty { code }
        val card = RegenLiveCard(
            code = code,
            deviceId = postedDeviceId,
            title = title,
            stage = stage,
            subtitle = subtitle,
            endElapsed = resolvedEnd,
            slot = nextSlot,
        )

        // Null while counting down. "00:00" when finished, or when an end was given but fell
        // within 250 ms. A dash otherwise.
        val placeholder = when {
            resolvedEnd != null -> null
            finished || endElapsed != null -> "00:00"
            else -> "—"
        }
        // The second argument is true exactly when a countdown end is kept.
        updateNotification(card, resolvedEnd != null, placeholder ?: "—")

        liveStates[code] = PostedState(stage, subtitle, resolvedEnd, nextSlot)
        saveState(card)
        val live = prefs.getStringSet("codes", emptySet())
            ?.toMutableSet()
            ?: mutableSetOf()
        if (live.add(code)) {
            prefs.edit().putStringSet("codes", live).apply()
        }

        val dismissOnly = finished && resolvedEnd == null
        // Cancels before scheduling, so at most one freeze task and one dismiss task stay pending
        // per code.
        cancelTasks(code)
        val current = SystemClock.elapsedRealtime()
        // Rechecks against the current clock because time has passed while posting.
        if (resolvedEnd != null && resolvedEnd > current) {
            val freezeDelay = resolvedEnd - current
            val freezeTask = CodeTask(appContext, code, 0)
            val dismissTask = CodeTask(appContext, code, 1)
            freezeTasks[code] = freezeTask
            dismissTasks[code] = dismissTask
            // Handler tasks run on the main looper. The matching alarms are sent to
            // RegenLiveAlarmReceiver on the same elapsed clock. Example: an end 15 s ahead gives a
            // freeze at +15 s and a dismiss at +30 s.
            handler.postDelayed(freezeTask, freezeDelay)
            handler.postDelayed(dismissTask, freezeDelay + 15000L)
            scheduleAlarm(code, "com.garvabex.app.regen.FREEZE", resolvedEnd)
            scheduleAlarm(
                code,
                "com.garvabex.app.regen.DISMISS",
                resolvedEnd + 15000L,
            )
        } else if (dismissOnly) {
            // A finished card with no end gets only a dismiss, 15000 ms from now.
            val dismissTask = CodeTask(appContext, code, 2)
            dismissTasks[code] = dismissTask
            handler.postDelayed(dismissTask, 15000L)
            scheduleAlarm(
                code,
                "com.garvabex.app.regen.DISMISS",
                current + 15000L,
            )
        }

        Log.i(
            LogTag,
            "notify " + code +
                " «" + stage + "» in=" + resolvedEnd?.minus(now) +
                " finished=" + finished,
        )
    }

    /**
     * Rebuilds the whole card on each call. Here `finished` decides whether a countdown is shown,
     * and it only takes effect with a non-null endElapsed.
     */
    private fun updateNotification(card: RegenLiveCard, finished: Boolean, placeholder: String) {
        val remoteViews = RemoteViews(appContext.packageName, R.layout.notification_regen_live)
        remoteViews.setTextViewText(R.id.regen_title, card.title)
        remoteViews.setTextViewText(R.id.regen_stage, card.stage)
        remoteViews.setTextViewText(R.id.regen_subtitle, card.subtitle)

        // Two chronometers alternate by slot so that each update restarts the countdown.
        val activeChronometer = if (card.slot == 0) R.id.regen_timer else R.id.regen_timer_b
        val idleChronometer = if (card.slot == 0) R.id.regen_timer_b else R.id.regen_timer
        if (finished && card.endElapsed != null) {
            remoteViews.setViewVisibility(activeChronometer, View.VISIBLE)
            remoteViews.setViewVisibility(idleChronometer, View.GONE)
            remoteViews.setViewVisibility(R.id.regen_timer_placeholder, View.GONE)
            // The base is the end time on the elapsedRealtime clock; counting down shows the time
            // left until it.
            remoteViews.setChronometer(activeChronometer, card.endElapsed, null, true)
            remoteViews.setChronometerCountDown(activeChronometer, true)
            remoteViews.setChronometer(idleChronometer, SystemClock.elapsedRealtime(), null, false)
        } else {
            remoteViews.setViewVisibility(R.id.regen_timer, View.GONE)
            remoteViews.setViewVisibility(R.id.regen_timer_b, View.GONE)
            remoteViews.setViewVisibility(R.id.regen_timer_placeholder, View.VISIBLE)
            remoteViews.setTextViewText(R.id.regen_timer_placeholder, placeholder)
            remoteViews.setChronometer(R.id.regen_timer, SystemClock.elapsedRealtime(), null, false)
            remoteViews.setChronometer(R.id.regen_timer_b, SystemClock.elapsedRealtime(), null, false)
        }

        val openIntent = Intent(appContext, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("flowx_open_valve_device_id", card.deviceId)
        }
        // A request code per device id gives each device its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extra when the same device posts again.
        val openPending = PendingIntent.getActivity(
            appContext,
            NotificationIds.notificationIdFor(card.deviceId),
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        remoteViews.setOnClickPendingIntent(R.id.regen_open, openPending)

        // Ongoing and alert-once, so reposts under the same id update the card silently.
        val notification = NotificationCompat.Builder(appContext, "flowx_regen_live")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setContentIntent(openPending)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
            .setShowWhen(false)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(card.title)
            .setContentText(card.stage)
            .addExtras(Bundle().apply { putLong("regen_seq", SystemClock.elapsedRealtime()) })
        // Posted under the code's id, so each repost replaces the same notification and clear can
        // cancel it.
        NotificationManagerCompat.from(appContext).notify(
            NotificationIds.notificationIdFor(card.code),
            notification.build(),
        )
    }

    /**
     * The presence of the stage key marks a stored card. Long.MIN_VALUE stands for a null end,
     * matching saveState.
     */
    private fun loadState(code: String): RegenLiveCard? {
        if (!prefs.contains(cardKey(code, "stage"))) return null
        return RegenLiveCard(
            code = code,
            deviceId = prefs.getString(cardKey(code, "id"), "").orEmpty(),
            title = prefs.getString(cardKey(code, "title"), "").orEmpty(),
            stage = prefs.getString(cardKey(code, "stage"), "").orEmpty(),
            subtitle = prefs.getString(cardKey(code, "sub"), "").orEmpty(),
            endElapsed = prefs.getLong(cardKey(code, "end"), Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE },
            slot = prefs.getInt(cardKey(code, "slot"), 0),
        )
    }

    /**
     * commit keeps the stored card in step with liveStates before timers are scheduled.
     */
    private fun saveState(card: RegenLiveCard) {
        val code = card.code
        prefs.edit()
            .putString(cardKey(code, "id"), card.deviceId)
            .putString(cardKey(code, "title"), card.title)
            .putString(cardKey(code, "stage"), card.stage)
            .putString(cardKey(code, "sub"), card.subtitle)
            .putLong(cardKey(code, "end"), card.endElapsed ?: Long.MIN_VALUE)
            .putInt(cardKey(code, "slot"), card.slot)
            .commit()
    }

    /**
     * Uses an exact alarm when allowed. On API 31+ without exact-alarm permission, or if a
     * SecurityException is thrown, it falls back to an inexact while-idle alarm that may arrive
     * late.
     */
    private fun scheduleAlarm(code: String, action: String, elapsed: Long) {
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = buildPendingIntent(code, action)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsed, intent)
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsed, intent)
            }
        } catch (_: SecurityException) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsed, intent)
        }
    }

    /**
     * PendingIntents match on action, component and request code but not extras. A rebuilt one
     * therefore refers to the alarm scheduled earlier, so cancelTasks can cancel it.
     */
    private fun buildPendingIntent(code: String, action: String): PendingIntent {
        val intent = Intent(appContext, RegenLiveAlarmReceiver::class.java).apply {
            this.action = action
            putExtra("deviceCode", code)
        }
        // Freeze and dismiss alarms need distinct request codes for the same device.
        val requestCode = if (action == "com.garvabex.app.regen.FREEZE") {
            NotificationIds.notificationIdFor(code)
        } else {
            NotificationIds.notificationIdFor(code) xor 0x5A17C3
        }
        return PendingIntent.getBroadcast(
            appContext,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * Stops both pending Handler tasks and both alarms for the code; codes without any are
     * ignored.
     */
    private fun cancelTasks(code: String) {
        freezeTasks.remove(code)?.let { handler.removeCallbacks(it) }
        dismissTasks.remove(code)?.let { handler.removeCallbacks(it) }
        val am = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(buildPendingIntent(code, "com.garvabex.app.regen.FREEZE"))
        am.cancel(buildPendingIntent(code, "com.garvabex.app.regen.DISMISS"))
    }

    companion object {
        private const val LogTag = "FlowXRegen"
        /**
         * Taken only by freeze and clearIfNotFrozen.
         */
        val lock = Any()
        /**
         * Kept in memory only and empty after a process restart. The first notify after a restart
         * always posts and starts at slot 0, while freeze and clearIfNotFrozen read preferences
         * instead.
         */
        val liveStates = HashMap<String, PostedState>()
        private val freezeTasks = HashMap<String, Runnable>()
        private val dismissTasks = HashMap<String, Runnable>()
        private val handler = Handler(Looper.getMainLooper())

        /**
         * For example, code "A1" and name "end" give "card_A1_end".
         */
        private fun cardKey(code: String, name: String): String = "card_${code}_$name"

        /**
         * The fallback list of names, indexed by slot when the schedule provides none.
         */
        private val stageNames = listOf(
            "Быстрая промывка",
            "Медленная промывка",
            "Обратная промывка",
            "Засол",
            "Медленная промывка (соль)",
            "Финальная промывка",
        )

        /**
         * True only for a "valve" whose billing is not paused, whose homing is not in progress and
         * whose display mode equals 1.
         */
        fun isFreezeEligible(dto: DeviceDto): Boolean =
            dto.type == "valve" &&
                !dto.billingPaused &&
                dto.valve?.homingInProgress != true &&
                dto.display?.mode == 1
    }
}
