package d5

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

/**
 * d5.k = onDispose parts of DisposableEffects, chosen by [kind]:
 * 0 the dialog's entry finishes its transition and leaves the dialogs to dispose,
 * 1 (three-argument form) AnimatedContent's content state leaves the visible states and the size map,
 * 2 a saveable state holder's key saves its state and gives up its registry holder.
 */
class k(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    DisposableEffectResult {

    constructor(first: Any?, second: Any?, third: Any?) : this(first, second, third, 1)

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                val entry = second as NavBackStackEntry
                (first as DialogNavigator).onTransitionComplete(entry)
                (third as SnapshotStateList<Any?>).remove(entry)
            }
            1 -> {
                (first as SnapshotStateList<Any?>).remove(second)
                (third as androidx.compose.animation.AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(second)
            }
            2 -> {
                val holder = second as g1.g_2
                (first as g1.f_2).a(holder.a)
                holder.b.remove(third)
            }
            else -> throw IllegalArgumentException("Unknown dispose kind $kind")
        }
    }
}
