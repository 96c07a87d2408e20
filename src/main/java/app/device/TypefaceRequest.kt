package app.device

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.FontFamily

/**
 * Represents the information needed to load a typeface.
 */
@Immutable
 class TypefaceRequest(
    /** The font family to load, or null. */
     val fontFamily: FontFamily?,

    /** The weight of the requested font. */
     val fontWeight: FontWeight,

    /** An indicator for if the typeface should be in an italic style or not. */
     val fontStyle: Int,

    /** An indicator for whether synthetic fallbacks are allowed on the text. */
     val fontSynthesis: Int,

    /** Cache key of the resource loader behind this request. */
     val resourceLoaderCacheKey: Any?
) {
    /**
     * The loader cache key is part of equality, so the same font asked for through different
     * loaders gives distinct requests.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, and each field is folded in with the multiplier 31 in the same
        // order equals compares them.
        var result = fontFamily?.hashCode() ?: 0
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + fontSynthesis.hashCode()
        result = 31 * result + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Style and synthesis values outside the known codes print as "Invalid" instead of
        // throwing. For example, fontStyle 1 with fontSynthesis 2 prints Italic and Weight.
        val style = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        val synthesis = when (fontSynthesis) {
            0 -> "None"
            1 -> "All"
            2 -> "Weight"
            3 -> "Style"
            else -> "Invalid"
        }
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$style, " +
            "fontSynthesis=$synthesis, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
            ")"
    }
}
