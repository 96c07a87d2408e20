package e7

import app.address.AddressSuggestionLine
import app.device.codec.AddressSuggestApi

/**
 * The address suggester of the wizard's address step: the server's suggestions for a typed text,
 * as the lines the step lists. One session token covers the lookups of one address entry.
 */
class AddressSuggester(private val api: AddressSuggestApi) {
    suspend fun suggest(query: String, sessionToken: String): List<AddressSuggestionLine> =
        api.suggest(query, sessionToken).suggestions.map {
            AddressSuggestionLine(it.primaryLine, it.secondaryLine, it.effectiveLine)
        }
}
