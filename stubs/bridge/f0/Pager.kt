package f0

// f0 = compose foundation pager: PagerState (b0_2), PageInfo (i_2).
typealias b0_2 = androidx.compose.foundation.pager.PagerState
typealias i_2 = androidx.compose.foundation.pager.PageInfo
