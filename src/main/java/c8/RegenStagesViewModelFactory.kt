package c8

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.device.ui.RegenStagesViewModel
import app.di.AppContainer

/** Factory of the wizard's regeneration-stages view model (the wizard screen builds it with kind 5). */
class RegenStagesViewModelFactory(private val appContext: Context, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RegenStagesViewModel(AppContainer.getInstance(appContext)) as T
}
