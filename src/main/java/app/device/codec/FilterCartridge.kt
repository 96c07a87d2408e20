/*
 * Holds a cartridge's id, name and default capacity and gives it value equality over all three
 * fields, with hashCode and toString built from the same fields.
 */
package app.device.codec

class FilterCartridge(
    val defaultCapacityLiters: Double,
    val cartridgeId: String,
    val cartridgeName: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FilterCartridge) {
            return false
        }
        if (cartridgeId != other.cartridgeId) {
            return false
        }
        if (cartridgeName != other.cartridgeName) {
            return false
        }
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the Double.hashCode used below.
        return defaultCapacityLiters.compareTo(other.defaultCapacityLiters) == 0
    }

    override fun hashCode(): Int {
        val result = (cartridgeId.hashCode() * 31 + cartridgeName.hashCode()) * 31
        return defaultCapacityLiters.hashCode() + result
    }

    override fun toString(): String =
        "FilterCartridge(id=$cartridgeId, name=$cartridgeName, defaultCapacityLiters=$defaultCapacityLiters)"
}
