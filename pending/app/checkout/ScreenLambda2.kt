/*
 * A two-argument function object that holds thirty captured values and, unless its skip check
 * holds, calls b0.c_2.a with the fill modifier and a content lambda wrapping a SearchContent built
 * from those values. It keeps no state of its own and changes none of the values it passes on.
 * Because SearchContent's constructor is positional, adding a field means adding it here, in this
 * class's constructor call and in SearchContent's constructor in the matching position.
 */
package app.checkout

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope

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
    @JvmField val focused: MutableState<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val suggestions: List<*>,
    @JvmField val handler: UriHandler,
    @JvmField val searchState: MutableState<Any?>,
    @JvmField val clearState: MutableState<Any?>,
    @JvmField val dismissState: MutableState<Any?>,
    @JvmField val inputState: MutableState<Any?>,
    @JvmField val sheetState: MutableState<Any?>,
    @JvmField val menuState: MutableState<Any?>,
    @JvmField val extras: List<*>,
    @JvmField val overlayState: MutableState<Any?>,
    @JvmField val dialogState: MutableState<Any?>,
    @JvmField val offset: ActivityResultLauncher<Any?>,
    @JvmField val pendingState: MutableState<Any?>,
    @JvmField val retryState: MutableState<Any?>,
    @JvmField val retryTarget: List<*>
) : kotlin.jvm.internal.Lambda<Any?>(2), yf.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerValue = composer as Composer
        // The skip branch is taken only when changed masked with 0xb equals exactly 2 and the
        // composer's F() check is true. For example, changed values 2 and 6 pass the mask test,
        // while 3 and 10 do not and always rebuild.
        if (((changed as Number).toInt() and 0xb) == 2 && (composerValue as Composer).F()) {
            composerValue.S()
        } else {
            val fill = androidx.compose.foundation.layout.d_2.c
            // The last argument, 3078, is a fixed flag value. Note the crossed order: this
            // object's items fills SearchContent's suggestions slot, and its suggestions fills
            // SearchContent's items slot. Keep that crossing if the parameters are reordered.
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
        return Unit.a
    }
}
