package reactive

// reactive.ErrorHolder = AtomicThrowable (the terminal error of a serialized emitter)
typealias ErrorHolder = io.reactivex.internal.util.AtomicThrowable
