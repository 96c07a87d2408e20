package gg

/**
 * kotlin.text string functions under an obfuscated name. a1(n, s) is s.take(n): the first n
 * characters.
 */
object i_2 {
    fun a1(n: Int, s: String): String = s.take(n)
}
