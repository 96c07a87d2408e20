package popup

import androidx.compose.ui.layout.MeasurePolicy

// popup.HostMeasurePolicy.instance = the measure policy of compose ui's DialogLayout content
// (private there): every child measured with the incoming constraints, the layout as large as the
// largest child (at least the minimum constraints), every child placed at the origin.
object HostMeasurePolicy {
    @JvmField val instance: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
