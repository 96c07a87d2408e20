/*
 * Runs a product search for kind 0, or a suggestion lookup for any other kind, against the view
 * model's repository. A successful search saves the trimmed query to the user-scoped
 * recent-searches list in SharedPreferences, clears suggestions and stores the results. A failed
 * search stores its message as searchResultsError. Suggestion lookups wait 350 ms first, so a
 * caller cancelled during that wait never reaches the repository.
 */
package app.checkout

import android.content.SharedPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class SearchRunner(
    val viewModel: CartViewModel,
    val query: String,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val result = runCatching { viewModel.repo.searchProducts(search = query, limit = 50, page = 1) }
                    .onFailure { if (it is CancellationException) throw it }
                result.getOrNull()?.let { list ->
                    val store = viewModel.localStore
                    val trimmed = query.trim()
                    if (trimmed.isNotEmpty()) {
                        // Put the search first, drop earlier copies of it and keep at most ten entries.
                        val recent = store.recentSearches().toMutableList()
                        // Matching ignores case. With recent = [shoes, Bag] and query " bag ", Bag
                        // is removed and the list becomes [bag, shoes].
                        recent.removeAll { it.equals(trimmed, ignoreCase = true) }
                        recent.add(0, trimmed)
                        val limited = recent.take(10)
                        val editor: SharedPreferences.Editor = store.prefs.edit()
                        val key = store.userScopedKey("marketplace_recent_searches_json")
                        // The list is stored as a JSON array under the key from userScopedKey.
                        // apply writes it in the background.
                        editor.putString(key, store.json.encodeToString(ListSerializer(String.serializer()), limited)).apply()
                    }
                    viewModel.update {
                        it.copy(
                            searchSuggestions = emptyList(),
                            searchResultProducts = list,
                        )
                    }
                }
                // An error with no message falls back to a fixed text.
                result.exceptionOrNull()?.let { e -> viewModel.update { it.copy(searchResultsError = e.message ?: "Ошибка поиска") } }
                return Unit
            }
            else -> {
                // Debounce before asking for suggestions; only the lookup itself is guarded.
                kotlinx.coroutines.delay(350)
                val result = runCatching {
                    viewModel.repo.searchSuggestions(query)
                }
                // A failed lookup leaves the previous suggestions in place.
                result.getOrNull()?.let { list ->
                    viewModel.update { it.copy(searchSuggestions = list) }
                }
                return Unit
            }
        }
    }
}
