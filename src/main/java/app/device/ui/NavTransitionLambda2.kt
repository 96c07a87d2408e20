/*
 * Packs many unrelated one-argument callbacks into one Function1 type and picks the behaviour by
 * caseIndex on every call. The companion keeps one shared instance per case. Each slide case takes
 * its offset function from another case's companion instance. Every transition joins a 400 ms
 * FastOutSlowInEasing fade with a horizontal or vertical slide. The other cases configure a
 * builder passed in, pass through or negate an int, encode a stage as JSON text, or return Unit.
 */
package app.device.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavArgumentBuilder
import com.garvabex.app.data.device.RegenStageDto
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared one-argument lambdas: navigation argument setup, 400 ms fade + slide
 * transitions with their offset functions, stage JSON encoding, Json configuration
 * and no-op string callbacks.
 */
@Suppress("UNCHECKED_CAST")
class NavTransitionLambda2(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts p0 to the type it expects, so an argument of the wrong kind throws
     * ClassCastException. Setup and no-op cases return Unit, offset cases an Int, slide cases a
     * transition, and case 25 a String.
     */
    override fun invoke(p0: Any?): Any? =
        when (caseIndex) {
            // Cases 0, 9 and 10 call the same member on the NavArgumentBuilder passed in and
            // return Unit.
            0 -> {
                (p0 as NavArgumentBuilder).a()
                Unit
            }
            // Passes the size through unchanged. With a width of 1080 the offset is +1080, one
            // full width to the right.
            1 -> (p0 as Number).toInt()
            // Forward enter: fullWidthOffset is case 1, so the screen slides in from the right
            // while it fades in.
            2 ->
                fadeIn(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideInHorizontally(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        fullWidthOffset as (Int) -> Int,
                    )
            3 -> -(p0 as Number).toInt()
            // Forward exit: negativeWidthOffset (case 3) turns a width of 1080 into -1080, so the
            // old screen leaves to the left.
            4 ->
                fadeOut(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideOutHorizontally(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        negativeWidthOffset as (Int) -> Int,
                    )
            5 -> -(p0 as Number).toInt()
            // Cases 6 and 8 mirror the forward pair: the returning screen enters from the left,
            // and the leaving one exits to the right.
            6 ->
                fadeIn(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideInHorizontally(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        negativeWidthOffsetPop as (Int) -> Int,
                    )
            7 -> (p0 as Number).toInt()
            8 ->
                fadeOut(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideOutHorizontally(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        fullWidthOffsetPop as (Int) -> Int,
                    )
            9 -> {
                (p0 as NavArgumentBuilder).a()
                Unit
            }
            10 -> {
                (p0 as NavArgumentBuilder).a()
                Unit
            }
            11 -> (p0 as Number).toInt()
            12 -> (p0 as Number).toInt()
            // Cases 13 to 19 repeat cases 2 to 8 through their own offset instances, which return
            // the same values.
            13 ->
                fadeIn(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideInHorizontally(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        fullWidthOffsetSecond as (Int) -> Int,
                    )
            14 -> -(p0 as Number).toInt()
            15 ->
                fadeOut(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideOutHorizontally(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        negativeWidthOffsetSecond as (Int) -> Int,
                    )
            16 -> -(p0 as Number).toInt()
            17 ->
                fadeIn(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideInHorizontally(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        negativeWidthOffsetPopSecond as (Int) -> Int,
                    )
            18 -> (p0 as Number).toInt()
            19 ->
                fadeOut(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideOutHorizontally(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        fullWidthOffsetPopSecond as (Int) -> Int,
                    )
            // Vertical enter: fullHeightOffset (case 11) passes the height through, so the screen
            // rises from one full height below.
            20 ->
                fadeIn(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideInVertically(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        fullHeightOffset as (Int) -> Int,
                    )
            21 -> (p0 as Number).toInt()
            // Vertical exit: fullHeightExitOffset (case 21) is also positive, so the screen slides
            // down off the bottom.
            22 ->
                fadeOut(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideOutVertically(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        fullHeightExitOffset as (Int) -> Int,
                    )
            // The minus applies before the integer division, which truncates toward zero, so a
            // height of 801 gives -801 / 4 = -200.
            23 -> -(p0 as Number).toInt() / 4
            // Uses case 23, so with an 800 px height the screen starts 200 px above its final
            // place.
            24 ->
                fadeIn(tween(durationMillis = 400, easing = FastOutSlowInEasing)) +
                    slideInVertically(
                        tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        quarterHeightOffset as (Int) -> Int,
                    )
            25 -> {
                // Backslashes are escaped before quotes, because the reverse order would double
                // the backslash added in front of each quote. For example, name a"b with ms 120
                // gives {"name":"a\"b","ms":120}, with ms written unquoted.
                val stage = p0 as RegenStageDto
                "{\"name\":" +
                    "\"" + stage.name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" +
                    ",\"ms\":" + stage.ms + "}"
            }
            // Sets three flags on the JsonBuilder passed in, changing it in place, and returns
            // Unit.
            26 -> {
                val topIndex = p0 as JsonBuilder
                topIndex.c = true
                topIndex.d = true
                topIndex.b = false
                Unit
            }
            // Cases 27, 28 and any other index ignore the argument.
            27 -> Unit
            28 -> Unit
            else -> Unit
        }

    companion object {
        // Shared instances, one per case.
        val argumentSetup: NavTransitionLambda2 = NavTransitionLambda2(0)
        val fullWidthOffset: NavTransitionLambda2 = NavTransitionLambda2(1)
        val slideInFromEnd: NavTransitionLambda2 = NavTransitionLambda2(2)
        val negativeWidthOffset: NavTransitionLambda2 = NavTransitionLambda2(3)
        val slideOutToStart: NavTransitionLambda2 = NavTransitionLambda2(4)
        val negativeWidthOffsetPop: NavTransitionLambda2 = NavTransitionLambda2(5)
        val slideInFromStart: NavTransitionLambda2 = NavTransitionLambda2(6)
        val fullWidthOffsetPop: NavTransitionLambda2 = NavTransitionLambda2(7)
        val slideOutToEnd: NavTransitionLambda2 = NavTransitionLambda2(8)
        val argumentSetupSecond: NavTransitionLambda2 = NavTransitionLambda2(9)
        val argumentSetupThird: NavTransitionLambda2 = NavTransitionLambda2(10)
        val fullHeightOffset: NavTransitionLambda2 = NavTransitionLambda2(11)
        val fullWidthOffsetSecond: NavTransitionLambda2 = NavTransitionLambda2(12)
        val slideInFromEndSecond: NavTransitionLambda2 = NavTransitionLambda2(13)
        val negativeWidthOffsetSecond: NavTransitionLambda2 = NavTransitionLambda2(14)
        val slideOutToStartSecond: NavTransitionLambda2 = NavTransitionLambda2(15)
        val negativeWidthOffsetPopSecond: NavTransitionLambda2 = NavTransitionLambda2(16)
        val slideInFromStartSecond: NavTransitionLambda2 = NavTransitionLambda2(17)
        val fullWidthOffsetPopSecond: NavTransitionLambda2 = NavTransitionLambda2(18)
        val slideOutToEndSecond: NavTransitionLambda2 = NavTransitionLambda2(19)
        val slideInFromBottom: NavTransitionLambda2 = NavTransitionLambda2(20)
        val fullHeightExitOffset: NavTransitionLambda2 = NavTransitionLambda2(21)
        val slideOutToBottom: NavTransitionLambda2 = NavTransitionLambda2(22)
        val quarterHeightOffset: NavTransitionLambda2 = NavTransitionLambda2(23)
        val slideInFromTopQuarter: NavTransitionLambda2 = NavTransitionLambda2(24)
        val stageJson: NavTransitionLambda2 = NavTransitionLambda2(25)
        val jsonConfig: NavTransitionLambda2 = NavTransitionLambda2(26)
        val ignoreString: NavTransitionLambda2 = NavTransitionLambda2(27)
        val ignoreStringSecond: NavTransitionLambda2 = NavTransitionLambda2(28)
        val ignoreStringThird: NavTransitionLambda2 = NavTransitionLambda2(29)
    }
}
