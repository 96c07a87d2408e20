package i2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinator

/**
 * Lambda that looks up the next node of the stored type below [node] and forwards it,
 * together with the stored arguments, to [owner] or [callback]; the case index selects the variant.
 */
class h1_2(
    val owner: NodeCoordinator,
    val node: Modifier.Node,
    val pass: d_2,
    val position: Long,
    val callback: r_2,
    val useFlag: Boolean,
    val useAltFlag: Boolean,
    val fraction: Float,
    val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val type = this.pass.a()
                val next = f_2.e(node, type)
                val coordinator = this.owner
                val kind = this.pass
                val pointer = this.position
                val result = this.callback
                val first = this.useFlag
                val second = this.useAltFlag
                // With no further node of this type, the owner handles the pass itself via Z0.
                if (next == null) {
                    coordinator.Z0(kind, pointer, result, first, second)
                } else {
                    val distance = fraction
                    // The continuation is another case-0 lambda for next, so the walk moves node
                    // by node until none is left.
                    result.f(next, distance, second, h1_2(coordinator, next, kind, pointer, result, first, second, distance, 0))
                }
            }
            else -> {
                val type = this.pass.a()
                val next = f_2.e(node, type)
                val second = this.useAltFlag
                val distance = this.fraction
                // Unlike case 0, next may be null here and is passed to k1 as it is.
                this.owner.k1(next, this.pass, this.position, this.callback, this.useFlag, second, distance)
            }
        }
    }
}
