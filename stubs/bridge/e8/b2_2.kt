package e8

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.NodeCoordinator

/**
 * e8.b2_2: R8's shared class of small Function0 lambdas, by kind. Kind 19 is NodeCoordinator's draw
 * block (drawContainedDrawModifiers(canvas, layer), observed by the snapshot observer). DeviceTaskCoroutine
 * case 11 only hands one on, as bringChildIntoView's bounds provider.
 */
class b2_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            19 -> i2.NodeCoordinatorAccess.drawContained(first as NodeCoordinator, second as Canvas, third as GraphicsLayer?)
            else -> throw IllegalArgumentException("e8.b2_2 kind $kind")
        }
        return Unit
    }
}
