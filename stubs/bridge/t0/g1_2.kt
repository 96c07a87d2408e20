package t0

// t0.g1_2 = material3 ContentColorKt: a = LocalContentColor (its `a(color)` = provides, in stubs/bridge-members/g-q.kt.in).
object g1_2 {
    @JvmField val a = androidx.compose.material3.LocalContentColor
}
