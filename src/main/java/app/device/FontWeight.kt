package app.device

import androidx.compose.runtime.Immutable

@Immutable
 class FontWeight(weight: Int) : Comparable<FontWeight> {
    /**
     * weight of the font - valid values are any integer from the range [1, 1000]
     */
     val weight: Int = weight

    init {
        // For example, FontWeight(0) and FontWeight(1001) throw, while 1 and 1000 are accepted.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }

    override fun compareTo(other: FontWeight): Int {
        return this.weight.compareTo(other.weight)
    }

    /**
     * Equality and ordering use only weight, so FontWeight(600) equals DemiBold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    /**
     * Returns the weight itself, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    
    companion object {
        /**
         * W400 - normal, regular, plain
         */
        val Normal = FontWeight(400)

        /**
         * W500 - medium
         */
        val Medium = FontWeight(500)

        /**
         * W600 - semibold, demibold
         */
        val DemiBold = FontWeight(600)

        /**
         * W600 - semibold, demibold; the same instance as [DemiBold]
         */
        val SemiBold = DemiBold

        /**
         * W700 - bold
         */
        val Bold = FontWeight(700)

        /**
         * Standard font weights from W100 to W900.
         */
        val AllWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            FontWeight(300),
            Normal,
            Medium,
            SemiBold,
            Bold,
            FontWeight(800),
            FontWeight(900)
        )
    }
}
