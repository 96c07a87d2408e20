package t0

import androidx.compose.animation.core.Animatable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * material3 ModalBottomSheet's coroutine lambda on its predictive back progress; 1 = animateTo(0f)
 * (the back gesture's transformations return smoothly when the sheet only collapses).
 */
class p4_2(val progress: Animatable<*, *>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (progress as Animatable<Float, *>).animateTo(0f)
            else -> throw IllegalArgumentException("no back progress action $kind")
        }
    }
}
