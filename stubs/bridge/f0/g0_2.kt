package f0

import androidx.compose.ui.unit.Dp

// PagerStateKt: a = DefaultPositionThreshold (56 dp).
object g0_2 {
    val a: Dp get() = androidx.compose.foundation.pager.DefaultPositionThreshold
}
