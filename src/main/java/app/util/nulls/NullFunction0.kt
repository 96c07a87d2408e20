/*
 * Provides a no-argument function object whose invoke always returns null.
 */
package app.util.nulls

object NullFunction0 : () -> Unit? {
    override fun invoke() = null
}
