// gg = kotlin.text (StringsKt parts, R8-merged; the argument order is the one R8 left).
package gg

object i_2 {
    // trim(CharSequence)
    @JvmStatic fun c1(text: CharSequence): CharSequence = text.trim()
    // contains(CharSequence, CharSequence, ignoreCase)
    @JvmStatic fun t0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
    // contains(CharSequence, Char)
    @JvmStatic fun u0(text: CharSequence, char: Char): Boolean = text.contains(char)
    // take(String, n)
    @JvmStatic fun a1(n: Int, text: String): String = text.take(n)
    // substringBefore(String, Char)
    @JvmStatic fun Z0(text: String, delimiter: Char): String = text.substringBefore(delimiter)
    // substringAfterLast(String, Char, missingDelimiterValue)
    @JvmStatic fun X0(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)
    // indexOf(CharSequence, String, startIndex, ignoreCase)$default: bit 2 ignoreCase
    @JvmStatic fun E0(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, dflt: Int): Int =
        text.indexOf(other, startIndex, if (dflt and 4 != 0) false else ignoreCase)
    // regionMatchesImpl(CharSequence, thisOffset, CharSequence, otherOffset, length, ignoreCase)
    @JvmStatic fun L0(text: CharSequence, thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
        if (otherOffset < 0 || thisOffset < 0 || thisOffset > text.length - length || otherOffset > other.length - length) return false
        for (index in 0 until length) {
            if (!text[thisOffset + index].equals(other[otherOffset + index], ignoreCase)) return false
        }
        return true
    }
    // split(CharSequence, vararg String)
    @JvmStatic fun R0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}

object q_2 {
    // isBlank(CharSequence)
    @JvmStatic fun j0(text: CharSequence): Boolean = text.isBlank()
    // replace(String, oldChar, newChar, ignoreCase)
    @JvmStatic fun m0(text: String, oldChar: Char, newChar: Char, ignoreCase: Boolean): String = text.replace(oldChar, newChar, ignoreCase)
    // regionMatches(String this, thisOffset, String other, otherOffset, length, ignoreCase)
    @JvmStatic fun k0(thisOffset: Int, otherOffset: Int, length: Int, text: String, other: String, ignoreCase: Boolean): Boolean =
        text.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
}

object p_2 {
    // toIntOrNull(String)
    @JvmStatic fun f0(text: String): Int? = text.toIntOrNull()
}

object o_2 {
    // toDoubleOrNull(String)
    @JvmStatic fun d0(text: String): Double? = text.toDoubleOrNull()
}
