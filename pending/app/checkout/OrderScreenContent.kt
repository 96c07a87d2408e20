/*
 * Composes the order screen by wrapping a snackbar host slot and an order body lambda in a single
 * v6_2.a call with the background color. Each invoke either skips or rebuilds both lambdas from
 * the captured fields, so neither holds state between recompositions.
 */
package app.checkout

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.scaffold.SnackbarHostContent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import t0.v6_2

/**
 * Passes every captured value unchanged to OrderScreenBody, inside a scaffold with the snackbar
 * host and the background color.
 */
class OrderScreenContent(
    @JvmField val `$padding`: Float,
    @JvmField val `$selectedTab`: Int,
    @JvmField val `$actions`: OrderScreenActions,
    @JvmField val `$uiState`: OrderUiState,
    @JvmField val `$phone`: String?,
    @JvmField val `$whatsapp`: String?,
    @JvmField val `$items`: List<*>,
    @JvmField val `$events`: List<*>,
    @JvmField val `$scope`: CoroutineScope,
    @JvmField val `$snackbarHostState`: SnackbarHostState,
    @JvmField val `$openReturnDialog`: MutableState<Boolean>,
    @JvmField val `$openCancelDialog`: MutableState<*>,
    @JvmField val `$showContacts`: MutableState<*>,
    @JvmField val `$returnReason`: MutableState<*>,
    @JvmField val `$cancelReason`: MutableState<*>,
    @JvmField val `$onBack`: () -> Unit,
    @JvmField val `$onReturn`: () -> Unit,
    @JvmField val `$onContactManager`: (Any?) -> Unit,
    @JvmField val `$canCancel`: Boolean
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The first argument must be a Composer and the second a number holding change flags; both the
     * skip path and the compose path return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Only bits 0, 1 and 3 of the flags are tested. For example, 6 and 0xb gives 2, so it may
        // skip if F() is true, while 7 and 0xb gives 3, which always recomposes.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
            (composer as Composer).S()
        } else {
            val snackbarHostState = `$snackbarHostState`
            // The same snackbarHostState is passed again to OrderScreenBody below, so the host and
            // the body act on one shared holder.
            val snackbarHost = f1.b_2.b(-1871756336, SnackbarHostContent(16, snackbarHostState), composer)
            val background = ColorPalette.Background
            // Argument order must match OrderScreenBody exactly. Several parameters share a type,
            // including five x0.w0_2<Any?> holders, so a swap would still compile.
            v6_2.a(
                null, null, null, snackbarHost, null, 0, background, 0L, null,
                f1.b_2.b(
                    -406370969,
                    OrderScreenBody(
                        `$padding`, `$selectedTab`, `$actions`, `$uiState`, `$phone`, `$whatsapp`, `$items`, `$events`,
                        `$scope`, `$snackbarHostState`, `$openReturnDialog`, `$openCancelDialog`, `$showContacts`,
                        `$returnReason`, `$cancelReason`, `$onBack`, `$onReturn`, `$onContactManager`, `$canCancel`
                    ),
                    composer
                ),
                composer, 805309440, 439
            )
        }
        return Unit
    }
}
