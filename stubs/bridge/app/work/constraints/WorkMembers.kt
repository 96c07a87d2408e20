package app.work.constraints

// Bridge: names under which the decompiled WorkManager network tracking code
// (NetworkCallbackHandler, NetworkStateTracker) reaches the real androidx.work classes.

import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker24

// The real tracker keeps its ConnectivityManager private.
internal val NetworkStateTracker24.connectivityManager: ConnectivityManager
    get() = NetworkStateTracker24::class.java.getDeclaredField("connectivityManager")
        .apply { isAccessible = true }
        .get(this) as ConnectivityManager

internal fun <T> ConstraintTracker<T>.setState(newState: T) {
    state = newState
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Logger.a(tag: String, message: String) = debug(tag, message)

@Suppress("NOTHING_TO_INLINE")
internal inline fun Logger.c(tag: String, message: String, error: Throwable) = error(tag, message, error)
