// R8-renamed classes of androidx.lifecycle: y0_2 = ViewModelKt.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object y0_2 {
    // ViewModelKt.getViewModelScope(viewModel)
    @JvmStatic fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
