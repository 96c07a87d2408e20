/*
 * Builds the search screen inside a box scope. It first derives a top inset from the larger of the
 * status-bar height and another measured height, then obtains a list state and a cached
 * scroll-progress state keyed by a density-based threshold. With these it lays out a scaffold, a
 * top bar and a search overlay, followed by up to three optional bottom sheets or dialogs. Each
 * callback passed down is either stored in the composer slot the first time that slot equals
 * x0.l_2.b, or constructed anew on every pass. sheetState, inputState and the menu check are
 * tested independently, so any combination of the list sheet, cart sheet and dialog can appear at
 * once.
 */
package app.checkout

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Density
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import t0.e5_2
import t0.v6_2

class SearchContent(
    @JvmField val context: Context,
    @JvmField val state: CartState,
    @JvmField val viewModel: SearchViewModel,
    @JvmField val suggestions: List<*>,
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
    @JvmField val items: List<*>,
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
) : kotlin.jvm.internal.Lambda<Any?>(3), yf.f_2 {
    /**
     * The arguments are, in order, the box scope, the composer and the changed flags. The box
     * scope's b() feeds the layout math, and the scope is also bound into keyboardAction.
     */
    override fun invoke(
        scrollState: Any?,
        composer: Any?,
        scrollValue: Any?
    ): Any? {
        val boxScope = scrollState as androidx.compose.foundation.layout.c_2
        val composerValue = composer as Composer
        val changed = (scrollValue as Number).toInt()
        // Only when bits 0xe of changed are all clear is a bit added: 4 if g(boxScope) is true,
        // otherwise 2. For example, changed 16 becomes 20 or 18.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composerValue as Composer).g(boxScope)) 4 else 2)
        } else {
            changed
        }
        // With dirty 18 (changed 16 and g false), 18 and 0x5b gives 18, so when F() also holds
        // only S() runs. With dirty 20, the result is 16, so the whole screen is built.
        if ((dirty and 0x5b) == 18 && (composerValue as Composer).F()) {
            composerValue.S()
        } else {
            val p = composerValue as Composer
            val density = p.l(j2.w1_2.f) as Density
            // Half of the box scope's b() value is used both as a top-bar argument and in
            // contentTop.
            val halfWidth = boxScope.b() / 2
            p.Z(285581643)
            val context = this.context
            // The resource lookup runs again only when g(context) is true or the stored value
            // equals x0.l_2.b. Otherwise the previously stored height is reused.
            val contextChanged = p.g(context)
            var statusBar: Any? = p.O()
            val empty = x0.l_2.b
            // Status bar height in pixels, or 0 when the resource is missing
            if (contextChanged || statusBar == empty) {
                val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 for an unknown resource name, which is why only a
                // positive id is looked up.
                statusBar = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
                p.i0(statusBar)
            }
            val statusBarHeight = (statusBar as Number).toInt()
            p.r(false)
            // The larger of the two heights is taken before conversion through density.R. For
            // example, 63 against a 72-pixel status bar uses 72.
            val topInset = density.R(Math.max(b0.g2_2.b(p).f.e().b, statusBarHeight))
            // Worked example: with a topInset of 24 and b() of 800, halfWidth is 400 and
            // contentTop is 24 + 400 - 20 = 404. contentTop is passed only to ScaffoldContent.
            val contentTop = topInset + halfWidth - 20
            val listState = c0.f0_2.a(0, 3, p)
            p.Z(285582232)
            val densityChanged = p.g(density)
            var threshold: Any? = p.O()
            if (densityChanged || threshold == empty) {
                // The threshold is derived from 96 through density.h0 and clamped to at least 1. A
                // result of 0 becomes 1, while 252 stays 252.
                val px = density.h0(96)
                threshold = if (px < 1) 1 else px
                p.i0(threshold)
            }
            val thresholdPx = (threshold as Number).toInt()
            p.r(false)
            p.Z(285582371)
            var progressState: Any? = p.O()
            // ScrollProgress is created once, only while the slot equals x0.l_2.b. It keeps the
            // listState and thresholdPx from that first pass, even if density later produces a new
            // threshold.
            if (progressState == empty) {
                progressState = x0.d_2.G(ScrollProgress(listState, thresholdPx, 0))
                p.i0(progressState)
            }
            val progress = progressState as State<Any?>
            p.r(false)
            val modifierCompanion = Modifier.Companion
            val fill = androidx.compose.foundation.layout.d_2.c
            val measurePolicy = b0.q_2.e(j1.b_2.b, false)
            val compositeKey = p.P
            val locals = p.n()
            val modifier = j1.a_2.c(fill, p)
            val factory = i2.j.b
            p.c0()
            // When p.O is true, factory is passed to m; otherwise l0 is called. The measure
            // policy, locals and modifier are then each passed to x0.d_2.W under a different i2.j
            // key, and qc.d_2.v runs only when p.O is true or the stored value differs from
            // compositeKey.
            if (p.O) {
                p.m(factory)
            } else {
                p.l0()
            }
            x0.d_2.W(measurePolicy, p, i2.j.f)
            x0.d_2.W(locals, p, i2.j.e)
            val setCompositeKeyHash = i2.j.g
            if (p.O || p.O() != compositeKey) {
                qc.d_2.v(compositeKey, p, compositeKey, setCompositeKeyHash)
            }
            x0.d_2.W(modifier, p, i2.j.d)
            // ScaffoldContent receives the same listState that feeds ScrollProgress, whose value
            // becomes the top bar's scrollProgress below. The call also uses the ColorScheme's q
            // color and the fixed flags 806879232 and 319.
            v6_2.a(
                null, null, null, null, null, 0, Color.g, (p.l(t0.v0_2.a) as ColorScheme).q, null,
                f1.b_2.b(
                    -1011546284,
                    ScaffoldContent(
                        expanded, viewModel, listState, state, sections, headers, footers, contentTop, focused,
                        context, scope, items, handler, searchState, clearState, dismissState, inputState,
                        sheetState, menuState, extras
                    ),
                    p
                ),
                p, 806879232, 319
            )
            val alignment = j1.b_2.c
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, alignment)
            val scrollProgress = (progress.value as Number).toFloat()
            val loading = this.loading
            // loading chooses between two fixed status strings, which reach the top bar as status.
            val status = if (loading) "\u0420\u044f\u0434\u043e\u043c \u0441 \u0432\u0430\u043c\u0438"
            else "\u041e\u043f\u0440\u0435\u0434\u0435\u043b\u044f\u0435\u043c\u2026"
            val locationName = state.locationName
            // Total quantity of items in the cart
            var cartCount = 0
            // Worked example: two cart items with quantities 2 and 3 give 5, and an empty cart
            // gives 0. The list is cast to List<CartItem> without a check.
            for (item in state.cartItems as List<app.marketplace.CartItem>) {
                cartCount += item.quantity
            }
            p.Z(2009949611)
            var overlayAction: Any? = p.O()
            val overlay = overlayState
            // overlayAction and dialogAction are built only when their slot equals x0.l_2.b, with
            // no change check. They therefore keep the overlayState and dialogState objects seen
            // on the first pass.
            if (overlayAction == empty) {
                overlayAction = StateAction(12, overlay)
                p.i0(overlayAction)
            }
            val onOverlay = overlayAction as yf.a_2
            var dialogAction: Any? = a2.a_2.i(p, false, 2009949673)
            if (dialogAction == empty) {
                dialogAction = StateAction(13, dialogState)
                p.i0(dialogAction)
            }
            val onDialog = dialogAction as yf.a_2
            p.r(false)
            // launchAction and cartAction are constructed on every pass rather than stored in a
            // slot, so they always see the current context, offset, viewModel, state and handler.
            val launchAction = ScreenAction(context, offset, viewModel, 1)
            val storeName = state.store.name
            val cartAction = app.chat.ClickAction(9, state, handler)
            ScreenComponents.TopBar(
                alignedModifier, scrollProgress, query, topInset, halfWidth, topPadding, recent, height, loading,
                status, locationName, cartCount, onOverlay, onDialog, launchAction, storeName, cartAction, p, 2097152
            )
            p.r(true)
            val overlayVisible = overlay.value as Boolean
            val pending = pendingState
            // dismissOverlay binds viewModel, overlay and pendingState and is constructed on every
            // pass, like retryAction below.
            val dismissOverlay = ScreenAction(viewModel, overlay, pending, 3)
            val searchSuggestions = state.searchSuggestions
            // The reference names SearchViewModel's updateSearchSuggestionQuery together with its
            // JVM signature string. clearSuggestions below does the same for
            // clearSearchSuggestions.
            val onQueryChange = app.device.ui.ViewModelReference(
                1, viewModel, SearchViewModel::class.java, "updateSearchSuggestionQuery",
                "updateSearchSuggestionQuery(Ljava/lang/String;)V", 0, 9
            )
            val history = state.searchHistory
            val popular = state.popularSearches
            val retryAction = app.ui.ActionHandler(viewModel, pending, retryState, 13)
            p.Z(285596413)
            var clearAction: Any? = p.O()
            if (clearAction == empty) {
                clearAction = StateUpdate(8, clearState)
                p.i0(clearAction)
            }
            val onClear = clearAction as yf.c_2
            p.r(false)
            val clearSuggestions = app.focus.ViewModelAction(
                0, viewModel, SearchViewModel::class.java, "clearSearchSuggestions", "clearSearchSuggestions()V", 0, 10
            )
            val keyboardAction = app.device.ui.ScopeAction(boxScope, handler, 4)
            p.Z(285596705)
            var searchToggle: Any? = p.O()
            // The three toggles each pair a different state (searchState, clearState,
            // dismissState) with overlay, using tags 15, 16 and 13. Like the other slot-stored
            // actions, each is built only when its slot equals x0.l_2.b.
            if (searchToggle == empty) {
                searchToggle = app.device.ui.StateToggle(searchState, overlay, 15)
                p.i0(searchToggle)
            }
            val onSearchToggle = searchToggle as yf.c_2
            var clearToggle: Any? = a2.a_2.i(p, false, 285596861)
            if (clearToggle == empty) {
                clearToggle = app.device.ui.StateToggle(clearState, overlay, 16)
                p.i0(clearToggle)
            }
            val onClearToggle = clearToggle as yf.c_2
            var dismissToggle: Any? = a2.a_2.i(p, false, 285597017)
            if (dismissToggle == empty) {
                dismissToggle = app.device.ui.StateToggle(dismissState, overlay, 13)
                p.i0(dismissToggle)
            }
            val onDismissToggle = dismissToggle as yf.c_2
            p.r(false)
            // The suggestions argument is this object's own suggestions field, while
            // searchSuggestions, history and popular are read from state on every pass.
            ScreenComponents.SearchOverlay(
                overlayVisible, dismissOverlay, searchSuggestions, onQueryChange, history, popular, retryAction,
                onClear, clearSuggestions, suggestions, keyboardAction, onSearchToggle, onClearToggle, onDismissToggle,
                p, 1086620160
            )
            p.Z(285597158)
            val sheet = sheetState
            val sheetVisible = sheet.value as Boolean
            val targets = retryTarget
            // When sheetState is true, a fresh sheet state from e5_2.f(6, 2, p) is used.
            // ListSheetContent receives retryTarget, searchState and sheetState, and its hide
            // action is StateAction(14, sheetState).
            if (sheetVisible) {
                val bottomSheetState = e5_2.f(6, 2, p)
                p.Z(285597350)
                var hideSheet: Any? = p.O()
                if (hideSheet == empty) {
                    hideSheet = StateAction(14, sheet)
                    p.i0(hideSheet)
                }
                val onHide = hideSheet as yf.a_2
                p.r(false)
                e5_2.a(
                    onHide, null, bottomSheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    f1.b_2.b(-751424073, ListSheetContent(targets, searchState, sheet, 0), p), p, 6, 4090
                )
            }
            val menu = menuState
            // The menu branch depends on the Boolean returned by a2.a_2.j for menuState. It shows
            // CartSheetContent with state, clearState and menuState, hidden through
            // StateAction(15, menuState).
            if (a2.a_2.j(p, false, 285598447, menu) as Boolean) {
                val bottomSheetState = e5_2.f(6, 2, p)
                p.Z(285598641)
                var hideMenu: Any? = p.O()
                if (hideMenu == empty) {
                    hideMenu = StateAction(15, menu)
                    p.i0(hideMenu)
                }
                val onHide = hideMenu as yf.a_2
                p.r(false)
                e5_2.a(
                    onHide, null, bottomSheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    f1.b_2.b(554964526, CartSheetContent(state, clearState, menu, 2), p), p, 6, 4090
                )
            }
            p.r(false)
            val input = inputState
            // When inputState is true, r9.a_2.b shows DialogContent with retryTarget, state,
            // inputState and searchState. The hide action is StateAction(16, inputState), and this
            // check runs independently of the two sheets above.
            if (input.value as Boolean) {
                p.Z(285600561)
                var hideDialog: Any? = p.O()
                if (hideDialog == empty) {
                    hideDialog = StateAction(16, input)
                    p.i0(hideDialog)
                }
                val onHide = hideDialog as yf.a_2
                p.r(false)
                r9.a_2.b(
                    onHide, DialogProperties(1, false, false, true),
                    f1.b_2.b(-1931498391, app.device.ui.DialogContent(targets, state, input, searchState, 15), p), p, 438, 0
                )
            }
        }
        return Unit.a
    }
}
