package app.ui

// app.ui.w1_2.a = b0.w1_2.a = RowScopeInstance
object w1_2 {
    @JvmField val a: androidx.compose.foundation.layout.RowScope = b0.w1_2.a
}
