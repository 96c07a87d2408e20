package app.checkout

import app.scaffold.SnackbarHostContent
import kotlin.jvm.internal.Lambda
import t0.g8_2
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
    @JvmField val `$scope`: ng.e_2,
    @JvmField val `$snackbarHostState`: g8_2,
    @JvmField val `$openReturnDialog`: x0.w0_2<Boolean>,
    @JvmField val `$openCancelDialog`: x0.w0_2<*>,
    @JvmField val `$showContacts`: x0.w0_2<*>,
    @JvmField val `$returnReason`: x0.w0_2<*>,
    @JvmField val `$cancelReason`: x0.w0_2<*>,
    @JvmField val `$onBack`: () -> Unit,
    @JvmField val `$onReturn`: () -> Unit,
    @JvmField val `$onContactManager`: (Any?) -> Unit,
    @JvmField val `$canCancel`: Boolean
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as x0.m_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as x0.p_2).F()) {
            (composer as x0.p_2).S()
        } else {
            val snackbarHostState = `$snackbarHostState`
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
