/*
 * Stores the arguments for one of two indicators and draws it when invoked. Mode 0 draws
 * ProgressBar with size as the fraction. Any other mode draws CharCase.ColoredIndicator with size
 * as the value.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.common.CharCase

class ComposableContentCall(

    @JvmField val size: Float,

    @JvmField val changedFlags: Int,

    @JvmField val mode: Int,

    @JvmField val color: Long,

    @JvmField val modifier: Modifier,

    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        when (mode) {

            0 -> ProgressBar(

                fraction = size,
                color = Color(color.toULong()),
                modifier = modifier,
            )

            else -> CharCase.ColoredIndicator(

                value = size,
                color = color,
                modifier = modifier,
            )
        }
    }
}
