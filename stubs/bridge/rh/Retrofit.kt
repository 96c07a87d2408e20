package rh

// retrofit2 under R8 names.
typealias o_2 = retrofit2.HttpException
typealias f_2 = retrofit2.Callback<Any?>
typealias l_2 = retrofit2.Converter<Any?, Any?>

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
