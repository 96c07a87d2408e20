package y7

// y7.f_2 = the handler LifecycleRefreshEffect runs on its event (app.auth.RefreshCallback).
typealias f_2 = app.auth.RefreshCallback
