package strings

// strings.StringJoin.concat = string concatenation (an R8 outline)
object StringJoin {
    @JvmStatic fun concat(first: String?, second: String?): String = first + second
}
