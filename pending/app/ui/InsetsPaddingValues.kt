/*
 * Adapts an Insets object to Compose's PaddingValues. Each side's padding is computed on demand:
 * the side is read from insets with the stored density, plus the layout direction for left and
 * right, and the result is passed through R. Nothing is cached, so the padding always reflects the
 * insets' current values.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class InsetsPaddingValues(
    val insets: Insets,
    val density: Density
) : PaddingValues {

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float {
        return com.garvabex.app.R(insets.calculateLeft(density, layoutDirection))
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Float {
        return com.garvabex.app.R(insets.calculateRight(density, layoutDirection))
    }

    override fun calculateTopPadding(): Float {
        return com.garvabex.app.R(insets.calculateTop(density))
    }

    override fun calculateBottomPadding(): Float {
        return com.garvabex.app.R(insets.calculateBottom(density))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsetsPaddingValues) {
            return false
        }
        return insets == other.insets && density == other.density
    }

    /**
     * Combines insets and density, the same two fields equals compares, so equal instances produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        val result = insets.hashCode() * 31
        return density.hashCode() + result
    }

    override fun toString(): String {
        return "InsetsPaddingValues(insets=$insets, density=$density)"
    }
}
