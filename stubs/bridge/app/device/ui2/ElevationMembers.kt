package app.device.ui2

import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * MaterialShapeDrawable's state (package-private in the material library) as the wizard's copy of
 * MaterialShapeUtils.setParentAbsoluteElevation reads it: b = elevationOverlayProvider,
 * l = parentAbsoluteElevation.
 */
internal class ShapeDrawableState(private val state: Any) {
    private fun field(name: String) = state.javaClass.getDeclaredField(name).also { it.isAccessible = true }
    val b: ElevationOverlayProvider? get() = field("elevationOverlayProvider").get(state) as ElevationOverlayProvider?
    var l: Float
        get() = field("parentAbsoluteElevation").getFloat(state)
        set(value) = field("parentAbsoluteElevation").setFloat(state, value)
}

internal val MaterialShapeDrawable.a: ShapeDrawableState
    get() = ShapeDrawableState(MaterialShapeDrawable::class.java.getDeclaredField("drawableState").also { it.isAccessible = true }.get(this)!!)

internal fun MaterialShapeDrawable.m() {
    MaterialShapeDrawable::class.java.getDeclaredMethod("updateZ").also { it.isAccessible = true }.invoke(this)
}

// ElevationOverlayProvider: a = isThemeElevationOverlayEnabled
internal val ElevationOverlayProvider.a: Boolean get() = isThemeElevationOverlayEnabled
