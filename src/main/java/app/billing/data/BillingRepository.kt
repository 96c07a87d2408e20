package app.billing.data

import android.content.Context
import app.billing.BillingService
import app.di.AppContainer

/**
 * The billing calls of the subscription screen: the app container's one BillingService.
 */
class BillingRepository private constructor(private val service: BillingService) {
    fun api(): BillingService = service

    companion object {
        fun getInstance(context: Context): BillingRepository =
            BillingRepository(AppContainer.getInstance(context).settingsStore)
    }
}
