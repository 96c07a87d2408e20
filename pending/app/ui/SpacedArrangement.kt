/*
 * Positions children along one axis with a fixed dp gap, serving as both a horizontal and a
 * vertical arrangement. arrange turns the gap into pixels with density.h0 and packs items from the
 * start. It clamps positions and gaps to totalSize, then may shift every item by an alignment
 * offset computed from the leftover space. The overload without a direction runs the left-to-right
 * pass.
 */
package app.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

class SpacedArrangement constructor(
    val spacing: Float,
    val reverseLayout: Boolean,
    alignment: AlignmentLambda?
) : HorizontalArrangement, VerticalArrangement {
    val alignment: ((Int, LayoutDirection) -> Any?)? = alignment

    override val gap: Float = spacing

    override fun arrange(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        if (sizes.size == 0) {
            return
        }
        val spacePx = density.h0(this.spacing)
        // The index order is flipped only when reverseLayout is set and the direction is
        // right-to-left; the reversed pass places the last item at position 0.
        val reversed = reverseLayout && layoutDirection == LayoutDirection.Rtl
        Arrangements.Start
        var occupied: Int
        var lastSpace: Int
        if (!reversed) {
            occupied = 0
            lastSpace = 0
            var index = 0
            for (size in sizes) {
                // Each item starts where the previous item and its gap ended, but never later than
                // totalSize minus its own size, and the gap after it shrinks to the room left. For
                // totalSize 100, sizes 30 and 30 and a 10 px gap, the positions are 0 and 40,
                // occupied ends at 80, used is 70, and alignment receives 30. With totalSize 50
                // the second item is pulled back to 20 and overlaps the first.
                outPositions[index] = min(occupied, totalSize - size)
                lastSpace = min(spacePx, totalSize - outPositions[index] - size)
                occupied = outPositions[index] + size + lastSpace
                index++
            }
        } else {
            occupied = 0
            lastSpace = 0
            for (index in sizes.size - 1 downTo 0) {
                val size = sizes[index]
                outPositions[index] = min(occupied, totalSize - size)
                lastSpace = min(spacePx, totalSize - outPositions[index] - size)
                occupied = outPositions[index] + size + lastSpace
            }
        }
        // The trailing space after the last item is not part of the used size
        val used = occupied - lastSpace
        val alignment = this.alignment
        // Alignment is skipped when the items fill or overflow totalSize; otherwise its result is
        // cast to Number and added to every position.
        if (alignment != null && used < totalSize) {
            val offset = (alignment.invoke(totalSize - used, layoutDirection) as Number).toInt()
            for (index in outPositions.indices) {
                outPositions[index] += offset
            }
        }
    }

    override fun arrange(density: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is SpacedArrangement) {
                if (Dp.b(spacing, other.spacing) && reverseLayout == other.reverseLayout && alignment == other.alignment) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = qc.d_2.h(spacing.hashCode() * 31, 31, reverseLayout)
        val alignment = this.alignment
        return result + (alignment?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilder().append(if (reverseLayout) "" else "Absolute").append("Arrangement#spacedAligned(")
                .append(Dp.c(spacing) as Any?).append(", ").append(alignment).append(')').toString()
    }
}
