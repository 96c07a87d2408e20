/*
 * Routes app log messages to Android's Log with a "FlowX." tag prefix and a level-and-timestamp
 * line format. Errors and warnings always pass; info and debug pass only when a debug flag in the
 * app's shared preferences is set, which needs appContext assigned first. The short aliases
 * forward to the long-named methods, which all funnel into one private log function.
 */
package app.logging

import android.content.Context
import android.util.Log
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object AppLogger {

    /**
     * Until this is set, isDebugEnabled reads no preferences and returns false, so info and debug
     * output is dropped.
     */
    @Volatile
    var appContext: Context? = null

    fun info(tag: String, message: String) = log(LogLevel.INFO, tag, message, null)

    fun warn(tag: String, message: String, throwable: Throwable? = null) = log(LogLevel.WARN, tag, message, throwable)

    fun error(tag: String, message: String, throwable: Throwable? = null) =
        log(LogLevel.ERROR, tag, message, throwable)

    @JvmStatic
    fun debug(tag: String, message: String) = log(LogLevel.DEBUG, tag, message, null)

    // The short names (as in android.util.Log) that the device setup code calls.
    fun i(tag: String, message: String) = info(tag, message)

    fun d(tag: String, message: String) = debug(tag, message)

    fun w(tag: String, message: String, throwable: Throwable? = null) = warn(tag, message, throwable)

    fun e(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

    @JvmStatic
    fun isDebugEnabled(): Boolean {
        val prefs = appContext?.getSharedPreferences("flowx_app", Context.MODE_PRIVATE)
        return prefs?.getBoolean("debug_logs", false) ?: false
    }

    private fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        // Errors and warnings are always logged; info and debug only when enabled in prefs
        val enabled = when (level) {
            LogLevel.ERROR, LogLevel.WARN -> true
            LogLevel.INFO, LogLevel.DEBUG -> isDebugEnabled()
        }
        if (!enabled) return
        val tagFull = "FlowX.$tag"
        val line = formatLine(level, tag, message)
        when (level) {
            // A null throwable makes let yield null, so the elvis branch logs the line without a
            // stack trace.
            LogLevel.ERROR -> throwable?.let { Log.e(tagFull, line, it) } ?: Log.e(tagFull, line)
            LogLevel.WARN -> throwable?.let { Log.w(tagFull, line, it) } ?: Log.w(tagFull, line)
            LogLevel.INFO -> Log.i(tagFull, line)
            LogLevel.DEBUG -> Log.d(tagFull, line)
        }
    }

    private fun formatLine(level: LogLevel, tag: String, message: String): String {
        // Timestamp uses the device's default time zone in ISO local date-time form.
        val time = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            .withZone(ZoneId.systemDefault())
            .format(Instant.now())
        return "[${level.label}] $time :: $message"
    }
}
