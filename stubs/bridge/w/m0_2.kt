@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package w

import androidx.compose.foundation.IndicationInstance
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// IndicationModifier of compose foundation (private there): draws the indication instance over
// the content.
class m0_2(private val indicationInstance: IndicationInstance) : DrawModifier {
    override fun ContentDrawScope.draw() {
        with(indicationInstance) { drawIndication() }
    }
}
