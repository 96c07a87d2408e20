package app.support

/** The receiver a click lambda is built in (DispatchLambda's owner); any object, not kept. */
typealias ContextRef = Any
