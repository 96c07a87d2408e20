/*
 * Factory that builds one of three view models from the container's dependencies. The choice
 * depends on kind, not on modelClass: 0 gives CartViewModel, 1 gives ProfileViewModel and any
 * other value gives ChatViewModel.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.about.ProfileViewModel
import app.data.dto.ServiceClient
import app.di.AppContainer
import app.dispatch.ChatConnection
import chat.ChatViewModel
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class ViewModelFactory2(
    private val owner: AppContainer, private val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The caller must request the class that matches kind. The cast to T is unchecked, so a
        // mismatch shows only where the result is used.
        return when (kind) {
            0 -> run { val c = owner; CartViewModel(c.databaseRepository, c.databaseHelper) }
            1 -> run { val c = owner; ProfileViewModel(c.databaseRepository, c.databaseHelper) }
            else -> run {
                val c = owner
                // Each call builds a fresh ChatConnection with its own Json that ignores unknown
                // keys.
                ChatViewModel(
                    c.dataSource.value,
                    c.sessionManager,
                    c.databaseHelper,
                    ChatConnection(c.serviceLocator.httpClient.value, Json { ignoreUnknownKeys = true }),
                )
            }
        } as T
    }
}
