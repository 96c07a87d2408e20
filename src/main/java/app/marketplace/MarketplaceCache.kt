/*
 * Stores the cart, saved checkout addresses and recipients, and recent searches as JSON strings in
 * private shared preferences, with each key suffixed by the current session's user scope. Every
 * call recomputes the scoped key, so a different signed-in user reads and writes a separate set of
 * entries. Reads fall back to an empty list on a missing key or undecodable JSON. The cart also
 * carries a save timestamp and is dropped once it is older than CART_TTL_MS.
 */
package app.marketplace

import android.content.Context
import app.storage.SecureSessionStore
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Cart, saved checkout addresses and recent searches, kept per user as JSON in shared preferences.
 */
class MarketplaceCache(context: Context) {
    internal val prefs = context.applicationContext.getSharedPreferences("flowx_marketplace", Context.MODE_PRIVATE)
    private val userSession = SecureSessionStore(context.applicationContext)
    /**
     * ignoreUnknownKeys lets stored JSON with extra fields still decode, instead of dropping to
     * the empty-list fallback.
     */
    internal val json = Json { ignoreUnknownKeys = true }

    // Keys are scoped to the user id, else the lower-cased e-mail, else "guest".
    internal fun userScopedKey(base: String): String {
        // An id that is blank after trimming counts as absent. For example, id " 42 " turns
        // "cart_json" into "cart_json_42", and with no id or e-mail it becomes "cart_json_guest".
        val uid = userSession.getUserId()?.trim().takeUnless { it.isNullOrEmpty() }
        if (!uid.isNullOrEmpty()) return "${base}_$uid"
        val email = userSession.getUserEmail()?.trim()?.lowercase().takeUnless { it.isNullOrEmpty() }
        val scope = email ?: "guest"
        return "${base}_$scope"
    }

    fun loadSavedAddresses(): List<CheckoutSavedAddress> {
        val key = userScopedKey("checkout_saved_addresses_json")
        val raw = prefs.getString(key, null) ?: return emptyList()
        // Malformed JSON yields an empty list but leaves the stored string untouched.
        return runCatching { json.decodeFromString<List<CheckoutSavedAddress>>(raw) }.getOrDefault(emptyList())
    }

    fun loadSavedRecipients(): List<CheckoutSavedRecipient> {
        val raw = prefs.getString(userScopedKey("checkout_saved_recipients_json"), null) ?: return emptyList()
        return runCatching { json.decodeFromString<List<CheckoutSavedRecipient>>(raw) }.getOrDefault(emptyList())
    }

    fun saveSavedAddresses(list: List<CheckoutSavedAddress>) {
        prefs.edit().putString(userScopedKey("checkout_saved_addresses_json"), json.encodeToString(list)).apply()
    }

    fun recentSearches(): List<String> {
        val key = userScopedKey("marketplace_recent_searches_json")
        val raw = prefs.getString(key, null) ?: return emptyList()
        return runCatching { json.decodeFromString<List<String>>(raw) }.getOrDefault(emptyList())
    }

    fun loadCart(): List<MarketplaceCartLine> {
        val tsKey = userScopedKey("cart_saved_at")
        val jsonKey = userScopedKey("cart_json")
        val savedAt = prefs.getLong(tsKey, 0L)
        // A missing timestamp reads as 0, so cart JSON without a saved-at value is treated as no
        // cart.
        if (savedAt > 0) {
            val ageMs = System.currentTimeMillis() - savedAt
            // For example, a cart saved 49 hours ago has an ageMs of 176,400,000, which is above
            // the limit, so both keys are removed and an empty cart is returned.
            if (ageMs > CART_TTL_MS) {
                prefs.edit().remove(userScopedKey("cart_json")).remove(userScopedKey("cart_saved_at")).apply()
                return emptyList()
            }
            val raw = prefs.getString(jsonKey, null) ?: return emptyList()
            return runCatching { json.decodeFromString<List<MarketplaceCartLine>>(raw) }.getOrDefault(emptyList())
        }
        return emptyList()
    }

    fun saveCart(lines: List<MarketplaceCartLine>) {
        // An empty cart removes both keys instead of storing "[]", so loadCart then returns empty
        // because the timestamp is missing.
        if (lines.isEmpty()) {
            prefs.edit().remove(userScopedKey("cart_json")).remove(userScopedKey("cart_saved_at")).apply()
            return
        }
        // The JSON and the timestamp go into one edit, and every save refreshes the timestamp,
        // which restarts the expiry window.
        prefs.edit()
            .putString(userScopedKey("cart_json"), json.encodeToString(lines))
            .putLong(userScopedKey("cart_saved_at"), System.currentTimeMillis())
            .apply()
    }

    companion object {
        /** A saved cart expires after 48 hours. */
        private const val CART_TTL_MS = 172_800_000L
    }
}
