/*
 * Turns an untyped two-argument callback into CartViewModel calls chosen by kind. Arguments arrive
 * as Any? and are cast, so a null or wrong-typed argument makes the cast throw.
 */
package app.checkout

/**
 * Two-argument callbacks bound to a [CartViewModel].
 * Kind 0 takes an item id and a quantity; the other kinds take a pair of coordinates.
 */
internal class StateUpdateLambda2(
    private val target: CartViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // The id and quantity are read in that order but passed quantity first to
            // updateQuantity.
            0 -> {
                val id = p1 as String
                val quantity = (p2 as Number).toInt()
                target.updateQuantity(quantity, id)
            }
            // Kinds 1, 2 and any other value behave alike: they store the pair as userLat and
            // userLng, then call recalculateDelivery after the state update.
            1 -> {
                val latitude = (p1 as Number).toDouble()
                val longitude = (p2 as Number).toDouble()
                target.updateState { it.copy(userLat = latitude, userLng = longitude) }
                target.recalculateDelivery()
            }
            2 -> {
                val latitude = (p1 as Number).toDouble()
                val longitude = (p2 as Number).toDouble()
                target.updateState { it.copy(userLat = latitude, userLng = longitude) }
                target.recalculateDelivery()
            }
            else -> {
                val latitude = (p1 as Number).toDouble()
                val longitude = (p2 as Number).toDouble()
                target.updateState { it.copy(userLat = latitude, userLng = longitude) }
                target.recalculateDelivery()
            }
        }
    }
}
