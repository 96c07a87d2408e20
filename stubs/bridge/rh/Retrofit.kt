package rh

// retrofit2 under R8 names.

/** retrofit2.Utils: o = throwIfFatal. */
object x0_2 {
    @JvmStatic fun o(t: Throwable) {
        when (t) {
            is VirtualMachineError -> throw t
            is ThreadDeath -> throw t
            is LinkageError -> throw t
        }
    }
}
