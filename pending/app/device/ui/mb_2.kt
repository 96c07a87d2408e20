package app.device.ui

// mb_2 = CacheViewModelFactory (`mb_2(appContext, key, kind)`).
typealias mb_2 = CacheViewModelFactory
