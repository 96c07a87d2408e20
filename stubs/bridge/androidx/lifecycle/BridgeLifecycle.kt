// R8-renamed classes of androidx.lifecycle: y0_2 = ViewModelKt, x_2 = LifecycleOwner,
// q1_2 = ViewModelStoreOwner, f_2 = DefaultLifecycleObserver.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

typealias x_2 = LifecycleOwner
typealias q1_2 = ViewModelStoreOwner
typealias f_2 = DefaultLifecycleObserver

object y0_2 {
    // ViewModelKt.getViewModelScope(viewModel)
    @JvmStatic fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
