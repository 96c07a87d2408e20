package update.prompt

/**
 * Stateless `() -> Unit` that does nothing; one shared instance.
 */
internal class NoopLambda : () -> Unit {

    companion object {
        /**
         * One shared instance is enough because the lambda holds no state.
         */
        val instance = NoopLambda()
    }

    override fun invoke() {
    }
}
