package f0

import androidx.compose.foundation.pager.PagerScrollPosition
import androidx.compose.foundation.pager.PagerState

private val scrollPositionField = PagerState::class.java.getDeclaredField("scrollPosition").apply { isAccessible = true }

/** PagerState.c = its private scrollPosition (R8 made the field reachable; here it is read by reflection). */
internal fun pagerScrollPosition(state: PagerState): PagerScrollPosition = scrollPositionField.get(state) as PagerScrollPosition
