/*
 * Builds one of four view models, chosen by branch, and passes each one the key and the app's
 * dependency container.
 */
package app.device.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth3.AddressFieldStore
import app.auth3.CountryFieldStore
import app.auth3.NameFieldStore
import app.di.ContainerHolder

/** Фабрика ViewModel; создаваемый тип выбирается по [branch]. */
class CacheViewModelFactory(
    private val appContext: Context,
    private val key: String,
    private val branch: Int
) : ViewModelProvider.Factory {

    /**
     * When no branch is given it defaults to 3, which falls to the else arm and produces
     * CountryFieldStore.
     */
    constructor(appContext: Context, key: String) : this(appContext, key, 3)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The container is looked up again on every create call, not once at construction.
        val container = ContainerHolder.getInstance(appContext)
        // modelClass is not consulted, so the result depends only on branch and is then cast to T
        // without a check.
        return when (branch) {
            0 -> RegenSettingsViewModel(key, container)
            1 -> NameFieldStore(key, container)
            2 -> AddressFieldStore(key, container)
            else -> CountryFieldStore(key, container)
        } as T
    }
}
