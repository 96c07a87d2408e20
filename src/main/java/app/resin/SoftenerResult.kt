/*
 * Holds a computed softener sizing together with its resin params and water analysis. Equality
 * compares doubles with compareTo, so NaN equals NaN and 0.0 differs from -0.0. This matches
 * Double.hashCode, so equal results also hash equally.
 */
package app.resin

class SoftenerResult(
    val volumeM3: Double,
    val liters: Int,
    val bedLiters: Double,
    val effectiveCapacityGeqPerL: Double,
    val params: ResinParams,
    val hardness: Double,
    val iron: Double,
    val manganese: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoftenerResult) return false
        return volumeM3.compareTo(other.volumeM3) == 0 &&
                liters == other.liters &&
                bedLiters.compareTo(other.bedLiters) == 0 &&
                effectiveCapacityGeqPerL.compareTo(other.effectiveCapacityGeqPerL) == 0 &&
                params == other.params &&
                hardness.compareTo(other.hardness) == 0 &&
                iron.compareTo(other.iron) == 0 &&
                manganese.compareTo(other.manganese) == 0
    }

    override fun hashCode(): Int {
        var result = volumeM3.hashCode()
        // liters is an Int and is mixed in directly. The other fields go through hashCode, each
        // step using the usual multiplier of 31.
        result = 31 * result + liters
        result = 31 * result + bedLiters.hashCode()
        result = 31 * result + effectiveCapacityGeqPerL.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + hardness.hashCode()
        result = 31 * result + iron.hashCode()
        result = 31 * result + manganese.hashCode()
        return result
    }

    /**
     * Prints the label "Result" rather than the class name.
     */
    override fun toString(): String =
        "Result(m3=$volumeM3, liters=$liters, bedL=$bedLiters, effectiveCapacityGeqPerL=$effectiveCapacityGeqPerL, params=$params" +
                ", hardness=$hardness, iron=$iron, manganese=$manganese)"
}
