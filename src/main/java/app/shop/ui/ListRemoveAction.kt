/*
 * Hands on a new list without one element and leaves the original untouched.
 */
package app.shop.ui

/** Passes a copy of [list] without the item at [index] to [onResult]. */
class ListRemoveAction(
    private val onResult: Function1<List<Any?>, Unit>,
    private val list: List<Any?>,
    private val index: Int,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke(): Unit {
        // Every value of kind takes the same path. index must be in 0 until list.size, or removeAt
        // throws IndexOutOfBoundsException before onResult runs.
        when (kind) {
            0 -> {
                val copy = list.toMutableList()
                copy.removeAt(index)
                onResult(copy)
                return Unit
            }
            else -> {
                val copy = list.toMutableList()
                copy.removeAt(index)
                onResult(copy)
                return Unit
            }
        }
    }
}
