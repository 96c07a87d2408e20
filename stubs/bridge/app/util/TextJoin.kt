package app.util

// app.util.TextJoin = string templates as R8 outlined them: surround(s, prefix, suffix) = prefix + s + suffix.
object TextJoin {
    @JvmStatic fun surround(text: String, prefix: String, suffix: String): String = prefix + text + suffix
    @JvmStatic fun concat(first: String, second: String): String = first + second
}
