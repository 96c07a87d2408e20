/*
 * Checkout request body, where planId and interval are required.
 */
package app.billing

import kotlinx.serialization.Serializable

/**
 * Omitted source, platform and autoRenewConsent default to "app", "android" and false.
 */
@Serializable
data class BillingCheckoutRequest(
    val planId: String,
    val interval: String,
    val source: String = "app",
    val platform: String = "android",
    val autoRenewConsent: Boolean = false,
)
