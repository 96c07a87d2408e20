package app.strings

// app.strings.Strings.join = a string template as R8 outlined it (text, a value, text).
object Strings {
    @JvmStatic fun join(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix
}
