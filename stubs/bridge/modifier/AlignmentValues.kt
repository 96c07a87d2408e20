package modifier

import androidx.compose.ui.Alignment

/** Alignment constants under an invented readable name. */
object AlignmentValues {
    @JvmField val Top: Alignment.Vertical = Alignment.Top
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val Center: Alignment = Alignment.Center
}
