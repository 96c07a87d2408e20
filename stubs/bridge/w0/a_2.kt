@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w0

// w0.a_2 = material3 BadgeTokens: b = Size (the small badge, in dp), as BadgedBox's placement reads it.
object a_2 {
    @JvmField val b: Float = androidx.compose.material3.tokens.BadgeTokens.Size.value
}
