package app.navigation

import androidx.compose.runtime.MutableState
import app.billing.BillingMeDto
import app.billing.data.BillingRepository

/**
 * Where the tariff screen's actions go (app.about.TariffContent): the billing [repository], and
 * the [account]'s billing state that each answer replaces.
 */
class AppRouter(val repository: BillingRepository, val account: MutableState<BillingMeDto?>)
