package app.checkout

/** The permission handler names the coordinate callbacks of [CartViewModel] LocationResultCallback. */
internal typealias LocationResultCallback = StateUpdateLambda2
