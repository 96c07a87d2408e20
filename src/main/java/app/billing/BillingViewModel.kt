package app.billing

import androidx.lifecycle.ViewModel

/** Owner of the coroutine scope the tariff screen's billing work runs in. */
class BillingViewModel : ViewModel()
