package z7

// z7.o_2 = the forgot-password view model that ComposeEffects.RouteContent hosts.
typealias o_2 = app.auth3.NameFieldStore
