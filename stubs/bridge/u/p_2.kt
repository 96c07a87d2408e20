package u

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

// u.p_2 = ContentTransform; p_2(enter, exit, zIndex, mask) is its constructor in the $default form
// (bit 3 = sizeTransform, which then takes its default).
typealias p_2 = ContentTransform

fun p_2(targetContentEnter: EnterTransition, initialContentExit: ExitTransition, targetContentZIndex: Float, mask: Int): ContentTransform =
    ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex)
