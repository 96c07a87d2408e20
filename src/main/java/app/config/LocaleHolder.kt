package app.config

import java.util.Locale

/** Simple wrapper that captures a [Locale]; equality and hashing use its language tag. */
class LocaleHolder(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleHolder) return false
        if (this === other) return true
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    /**
     * Hashing the same language tag that equals compares keeps equal holders in the same hash
     * bucket.
     */
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()

    companion object
}
