package q7

// q7.f_2 = app.di.AppContainer, q7.a_2 = the holder its companion extends (a(context) = getInstance).
typealias f_2 = app.di.AppContainer
typealias a_2 = app.di.ContainerHolder
