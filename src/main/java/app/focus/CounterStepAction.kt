/*
 * Builds a click handler that bumps a counter within a per-kind range and reports the result
 * through the callback.
 */
package app.focus

/** Действие степпера: вызывает [callback] с новым значением в зависимости от [kind]. */
        private fun CounterStepAction(
            value: Int,
            callback: (Int) -> Unit,
            kind: Int,
        ): () -> Unit = {
            when (kind) {
                3 -> if (value > 1) callback(value - 1)
                4 -> if (value < 6) callback(value + 1)
                5 -> if (value > 1) callback(value - 1)
                // Kind 6 steps up only below 90, so value 89 gives 90 and value 90 leaves the
                // callback uncalled.
                6 -> if (value < 90) callback(value + 1)
                9 -> callback(value - 1)
                else -> callback(value)
            }
        }
