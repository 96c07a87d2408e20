package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.DataPointAtTime
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTracker1D

// Members of the pointer classes under their R8 names, as AppScreens.addPointerChange calls them.
// The private fields of VelocityTracker and VelocityTracker1D are read and written by reflection.

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

// PointerInputChange: b = uptimeMillis, k = historical, l = position
internal val PointerInputChange.b: Long get() = uptimeMillis
internal val PointerInputChange.k: List<HistoricalChange> get() = historical
internal val PointerInputChange.l: Offset get() = position

// HistoricalChange: a = uptimeMillis, c = position
internal val HistoricalChange.a: Long get() = uptimeMillis
internal val HistoricalChange.c: Offset get() = position

// VelocityTracker: a = xVelocityTracker, b = yVelocityTracker, c = lastMoveEventTimeStamp
internal val VelocityTracker.a: VelocityTracker1D
    get() = field(VelocityTracker::class.java, "xVelocityTracker").get(this) as VelocityTracker1D
internal val VelocityTracker.b: VelocityTracker1D
    get() = field(VelocityTracker::class.java, "yVelocityTracker").get(this) as VelocityTracker1D
internal var VelocityTracker.c: Long
    get() = lastMoveEventTimeStamp
    set(value) { lastMoveEventTimeStamp = value }

// VelocityTracker1D: c = samples, b = index, a(time, value) = addDataPoint
@Suppress("UNCHECKED_CAST")
internal val VelocityTracker1D.c: Array<DataPointAtTime?>
    get() = field(VelocityTracker1D::class.java, "samples").get(this) as Array<DataPointAtTime?>
internal var VelocityTracker1D.b: Int
    get() = field(VelocityTracker1D::class.java, "index").getInt(this)
    set(value) { field(VelocityTracker1D::class.java, "index").setInt(this, value) }
internal fun VelocityTracker1D.a(timeMillis: Long, dataPoint: Float) = addDataPoint(timeMillis, dataPoint)
