package n0

/** A job completion handler in compiled form; 1 = run the given callback (the sheet's onDismissRequest) once the job ends. */
class p0(val kind: Int, val callback: Function0<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> callback()
            else -> throw IllegalArgumentException("no completion action $kind")
        }
    }
}
