@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.http

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver

// SwitchLambda variant 20 (SnapshotStateObserver.sendNotifications). Private fields of the library are
// read and written by reflection.

private fun observerField(name: String): java.lang.reflect.Field =
    SnapshotStateObserver::class.java.getDeclaredField(name).apply { isAccessible = true }

// SnapshotStateObserver: f = observedScopeMaps, c = sendingNotifications
@Suppress("UNCHECKED_CAST")
internal val SnapshotStateObserver.f: MutableVector<Any?>
    get() = observerField("observedScopeMaps").get(this) as MutableVector<Any?>
internal var SnapshotStateObserver.c: Boolean
    get() = observerField("sendingNotifications").getBoolean(this)
    set(value) = observerField("sendingNotifications").setBoolean(this, value)

// h1.w_2.a(observer) = drainChanges(): true while changes were waiting to be sent.
internal fun SnapshotStateObserver.a(): Boolean =
    SnapshotStateObserver::class.java.getDeclaredMethod("drainChanges").apply { isAccessible = true }
        .invoke(this) as Boolean

// ObservedScopeMap (h1.v_2, private to the library): g = invalidated, a = onChanged
@Suppress("UNCHECKED_CAST")
internal val Any.g: MutableScatterSet<Any>
    get() = javaClass.getDeclaredField("invalidated").apply { isAccessible = true }.get(this) as MutableScatterSet<Any>
@Suppress("UNCHECKED_CAST")
internal val Any.a: (Any?) -> Unit
    get() = javaClass.getDeclaredMethod("getOnChanged").apply { isAccessible = true }.invoke(this) as (Any?) -> Unit

// ScatterSet: a = metadata, b = elements, b() = clear()
internal inline val MutableScatterSet<Any>.a: LongArray get() = this.metadata
internal inline val MutableScatterSet<Any>.b: Array<Any?> get() = this.elements
internal inline fun MutableScatterSet<Any>.b() = clear()
