package app.flowx.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** a_2.m(modelClass, owner, key, factory, extras, composer) = viewModel(...) of lifecycle-viewmodel-compose. */
object a_2 {
    @JvmStatic
    fun m(
        modelClass: KClass<*>,
        owner: ViewModelStoreOwner,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): ViewModel {
        val provider = if (factory != null) {
            ViewModelProvider.create(owner.viewModelStore, factory, extras)
        } else {
            ViewModelProvider.create(owner)
        }
        @Suppress("UNCHECKED_CAST")
        val type = modelClass as KClass<ViewModel>
        return if (key != null) provider[key, type] else provider[type]
    }
}

// app.http.j0_2(namesAndValues) = okhttp3.Headers over the given names and values
internal operator fun okhttp3.Headers.Companion.invoke(namesAndValues: Array<String>): okhttp3.Headers =
    okhttp3.Headers.headersOf(*namesAndValues)
