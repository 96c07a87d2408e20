package app.common

/**
 * A remembered row click from compiled-form lists, chosen by [kind]: 7 hands the row's item to the
 * row's callback (the keep-one list of DeviceCardContent2). pending/app/screens/ActionRunner.kt has
 * the same (kind, first, second) shape and kinds but names classes that no file holds.
 */
class ItemCallbackLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            7 -> (first as (Any?) -> Unit).invoke(second)
        }
    }
}
