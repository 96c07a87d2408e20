package g0

// g0.a_2 = foundation's BringIntoViewParent; its j0(child, bounds) is bringChildIntoView (h-dc member template).
internal typealias a_2 = androidx.compose.foundation.relocation.BringIntoViewParent
