/*
 * Accepts a string and does nothing, for callers that need a callback.
 */
package app.about

object NoOpStringHandler : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
