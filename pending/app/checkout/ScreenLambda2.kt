package app.checkout

import android.content.Context

/**
 * Two-argument lambda that places SearchContent in a fill-size container. Arguments line up by
 * position, not by name: items goes into the suggestions slot and suggestions into the items slot.
 */
class ScreenLambda2(
    @JvmField val context: Context,
    @JvmField val state: CartState,
    @JvmField val viewModel: SearchViewModel,
    @JvmField val items: List<*>,
    @JvmField val query: String,
    @JvmField val topPadding: Long,
    @JvmField val recent: List<*>,
    @JvmField val height: Double,
    @JvmField val loading: Boolean,
    @JvmField val expanded: Boolean,
    @JvmField val sections: List<*>,
    @JvmField val headers: List<*>,
    @JvmField val footers: List<*>,
    @JvmField val focused: x0.w0_2<Any?>,
    @JvmField val scope: ig.w_2,
    @JvmField val suggestions: List<*>,
    @JvmField val handler: j2.k1_2,
    @JvmField val searchState: x0.w0_2<Any?>,
    @JvmField val clearState: x0.w0_2<Any?>,
    @JvmField val dismissState: x0.w0_2<Any?>,
    @JvmField val inputState: x0.w0_2<Any?>,
    @JvmField val sheetState: x0.w0_2<Any?>,
    @JvmField val menuState: x0.w0_2<Any?>,
    @JvmField val extras: List<*>,
    @JvmField val overlayState: x0.w0_2<Any?>,
    @JvmField val dialogState: x0.w0_2<Any?>,
    @JvmField val offset: d.h_2,
    @JvmField val pendingState: x0.w0_2<Any?>,
    @JvmField val retryState: x0.w0_2<Any?>,
    @JvmField val retryTarget: List<*>
) : kotlin.jvm.internal.Lambda<Any?>(2), yf.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerValue = composer as x0.m_2
        // Drawing is skipped only when the masked flags equal 2 (for example changed = 2) and F()
        // returns true. Otherwise SearchContent is rebuilt with all captured values.
        if (((changed as Number).toInt() and 0xb) == 2 && (composerValue as x0.p_2).F()) {
            composerValue.S()
        } else {
            val fill = androidx.compose.foundation.layout.d_2.c
            // The fill modifier is passed first with no second argument. The content lambda and
            // the constant 3078 come last.
            b0.c_2.a(
                fill,
                null,
                f1.b_2.b(
                    -1748889409,
                    SearchContent(
                        context,
                        state,
                        viewModel,
                        items,
                        query,
                        topPadding,
                        recent,
                        height,
                        loading,
                        expanded,
                        sections,
                        headers,
                        footers,
                        focused,
                        scope,
                        suggestions,
                        handler,
                        searchState,
                        clearState,
                        dismissState,
                        inputState,
                        sheetState,
                        menuState,
                        extras,
                        overlayState,
                        dialogState,
                        offset,
                        pendingState,
                        retryState,
                        retryTarget
                    ),
                    composerValue
                ),
                composerValue,
                3078
            )
        }
        return lf.g0_2.a
    }
}
