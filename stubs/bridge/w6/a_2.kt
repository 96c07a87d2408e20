package w6

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** w6.a_2: m = lifecycle-viewmodel-compose viewModel(...) in compiled form; c = foundation's awaitEachGesture. */
object a_2 {
    @JvmStatic
    fun <VM : ViewModel> m(
        modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: Composer
    ): VM = ViewModelAccess.m(modelClass, owner, key, factory, extras, composer)

    suspend fun c(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = scope.awaitEachGesture(block)

    suspend fun c(scope: PointerInputScope, gesture: f0.h_2) = scope.awaitEachGesture { with(gesture) { gesture() } }

    /** c with a drag gesture body (y.w_2, DeviceCoroutine variant 10). */
    internal suspend fun c(scope: PointerInputScope, gesture: y.w_2) = gesture.run(scope)
}
