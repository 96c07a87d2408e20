package app.data

/**
 * The name the tab screen uses for the app container: `CartRepository.getInstance(context)` is
 * [app.di.AppContainer.getInstance], and the result goes to the cart's view model factory.
 */
typealias CartRepository = app.di.AppContainer
