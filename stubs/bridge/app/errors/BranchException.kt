package app.errors

/** app.errors.BranchException(n) = the exception of a `when` that matched no branch (R8 outlined its construction). */
@Suppress("UNUSED_PARAMETER")
fun BranchException(site: Int): Throwable = NoWhenBranchMatchedException()
