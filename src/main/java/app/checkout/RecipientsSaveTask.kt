/*
 * Runs one action against MarketplaceCache on a shared recipients MutableState. It either
 * serializes the list into preferences under a user-scoped key, or replaces the list with a value
 * loaded from the cache.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import app.marketplace.CheckoutSavedRecipient
import app.marketplace.MarketplaceCache
import kotlinx.serialization.builtins.ListSerializer

// State 0 saves the recipients to the store, 1 and 2 reload the state from it.
class RecipientsSaveTask(
    private val state: Int,
    private val recipients: MutableState<List<CheckoutSavedRecipient>>,
    private val recipientStore: MarketplaceCache,
) {
    fun run() {
        // Any state other than 0 or 1 takes the else branch.
        when (state) {
            0 -> {
                val value = recipients.value
                val json = recipientStore.json
                // The key goes through userScopedKey, so each user's list is stored under its own
                // key.
                recipientStore.prefs.edit()
                    .putString(recipientStore.userScopedKey("checkout_saved_recipients_json"), json.encodeToString(ListSerializer(CheckoutSavedRecipient.serializer()), value))
.apply()
            }
            1 -> {
                recipients.value = recipientStore.loadSavedRecipients()
            }
            else -> {
                recipients.value = recipientStore.loadSavedRecipients()
            }
        }
    }
}
