package reactive

// reactive.ErrorHelper = ExceptionHelper's terminate/addThrowable on an AtomicThrowable
object ErrorHelper {
    @JvmStatic fun terminate(holder: io.reactivex.internal.util.AtomicThrowable): Throwable? = holder.terminate()
    @JvmStatic fun addError(holder: io.reactivex.internal.util.AtomicThrowable, error: Throwable): Boolean = holder.addThrowable(error)
}
