package app.checkout

/** A no-argument close/dismiss callback (chat DispatchLambda case 11 hides the keyboard, then calls it). */
typealias CloseAction = () -> Unit
