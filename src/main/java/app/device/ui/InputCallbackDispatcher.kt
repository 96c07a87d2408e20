/*
 * Routes one callback argument to an action chosen by the integer selector fixed at construction;
 * invoke is the only entry point. Each branch casts the argument and the bound receiver to the
 * types it expects. Many branches copy a view-model or store state with one field replaced and the
 * error cleared. Others run focus searches across Android views, or turn hardware key events into
 * text commits and key commands. Nothing checks that a selector and its receiver belong together
 * until invoke casts them.
 */
package app.device.ui

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.auth3.AddressFieldStore
import app.auth3.CountryFieldStore
import app.auth3.NameFieldStore
import app.auth3.PhoneFieldStore
import app.auth3.CityFieldStore
import app.auth3.ZipFieldStore
import chat.ChatViewModel
import app.device.codec.FilterCatalogs
import app.device.marketplace.MarketplaceViewModel
import app.checkout.SearchRunner
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue

/*
A bound one-argument function reference; [selector] picks the target the
argument is handed to.
*/
class InputCallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    /**
     * Each branch casts p1 and receiver to the types its selector expects, so a selector paired
     * with the wrong receiver fails with ClassCastException. Field setters return Unit, while
     * selectors 15 and 17 return a Boolean and 10 and 11 return a FocusRequester.
     */
    override fun invoke(p1: Any?): Any {
        // The selector comes from the constructor and the receiver comes from
        // FunctionReferenceImpl; each call reads both, so one instance always runs the same
        // branch.
        when (selector) {
            0 -> {
                // Keeps only digits, at most 12 of them.
                val raw = p1 as String
                val receiver = receiver as AddDeviceViewModel
                // Example: "(555) 123-4567 ext 8901234" has 17 digits, "55512345678901234", and
                // take(12) keeps "555123456789". Input with no digits gives an empty token.
                val token = raw.filter { it.isDigit() }.take(12)
                // The token and all three lookup flags change in one update, so the found or error
                // flags from an earlier token are not carried into the new one.
                receiver.state.update { current ->
                    current.copy(lookupToken = token, isSearching = false, isFound = false, isError = false)
                }
                return Unit
            }
            1 -> {
                val v = p1 as String
                (receiver as FilterSetupViewModel).state.update { it.copy(deviceName = v, error = null) }
                return Unit
            }
            2 -> {
                // A new housing keeps the chosen cartridge only if the housing offers it;
                // otherwise its first cartridge and that cartridge's capacity are taken.
                val housingId = p1 as String
                val model = receiver as FilterSetupViewModel
                // The current cartridge is read before update runs, and the validity check below
                // compares against that value.
                val currentCartridgeId = model.state.value.cartridgeId
                // If no housing matches the id, cartridgeStillValid is false and autoPick is null,
                // so cartridgeId becomes null and capacityLiters becomes empty through orEmpty().
                val housing = FilterCatalogs.findHousing(housingId)
                val cartridgeStillValid =
                    housing != null && housing.cartridges.any { it.cartridgeId == currentCartridgeId }
                val autoPick = FilterCatalogs.findHousing(housingId)?.cartridges?.firstOrNull()
                model.state.update { current ->
                    current.copy(
                        housingId = housingId,
                        cartridgeId = if (cartridgeStillValid) currentCartridgeId else autoPick?.cartridgeId,
                        capacityLiters = if (cartridgeStillValid) current.capacityLiters else autoPick?.defaultCapacityLiters?.toInt()?.toString().orEmpty(),
                        error = null,
                    )
                }
                return Unit
            }
            3 -> {
                val cartridgeId = p1 as String
                val model = receiver as FilterSetupViewModel
                val theHouse = model.state.value.housingId
                // The cartridge is looked up only within the currently chosen housing.
                val selected = FilterCatalogs.findHousing(theHouse.orEmpty())
                    ?.cartridges?.firstOrNull { it.cartridgeId == cartridgeId }
                model.state.update { current ->
                    current.copy(
                        cartridgeId = cartridgeId,
                        capacityLiters = selected?.defaultCapacityLiters?.toInt()?.toString() ?: current.capacityLiters,
                        error = null,
                    )
                }
                return Unit
            }
            4 -> {
                val location = p1 as String
                (receiver as FilterSetupViewModel).state.update { current ->
                    current.copy(location = location, error = null)
                }
                return Unit
            }
            5 -> {
                val v = p1 as String
                (receiver as RegenerationStagesViewModel).onPsiStartChange(v)
                return Unit
            }
            6 -> {
                val v = p1 as String
                val model = receiver as RegenerationStagesViewModel
                // The schedule snapshot is copied with only activationPsi replaced and then
                // applied whole.
                model.applySchedule(model.snapshotSchedule().copy(activationPsi = v))
                return Unit
            }
            7 -> {
                val v = p1 as String
                val model = receiver as WifiSetupViewModel
                // The state is built from uiState.value and written back with a plain assignment,
                // not through update.
                model.uiState.value = model.uiState.value.copy(ssid = v, error = null)
                return Unit
            }
            8 -> {
                val v = p1 as String
                val model = receiver as WifiSetupViewModel
                model.uiState.value = model.uiState.value.copy(password = v, error = null)
                return Unit
            }
            9 -> {
                // Queries shorter than two characters clear the results instead of searching.
                val query = p1 as String
                val model = receiver as MarketplaceViewModel
                // The previous search job is cancelled first, even for short queries, so at most
                // the most recent query's job stays stored.
                model.pendingSearchJob?.cancel()
                val trimmed = query.trim()
                // Example: " a " trims to "a", length 1, so the results are emptied and no search
                // is started.
                if (trimmed.length < 2) {
                    model.uiState.value = model.uiState.value.copy(searchResults = emptyList())
                } else {
                    // The job is kept in pendingSearchJob so the next call can cancel it.
                    model.pendingSearchJob = model.viewModelScope.launch(block = SearchRunner(model, trimmed, null, 1))
                }
                return Unit
            }
            10 -> {
                val direction = (p1 as FocusDirection).a
                val host = receiver as g3.n_2
                val embeddedView = g3.k.c(host)
                val searchResult: FocusRequester
                // If the embedded view already is focused or holds a focused descendant,
                // FocusRequester.b is returned without a search.
                if (!embeddedView.isFocused && !embeddedView.hasFocus()) {
                    val focusOwner = (i2.f_2.w(host) as AndroidComposeView).focusOwner
                    val hostView = i2.f_2.w(host) as View
                    searchResult =
                        if (n1.k.A(embeddedView, n1.k.F(direction), g3.k.b(focusOwner, hostView, embeddedView))) FocusRequester.b
                        else FocusRequester.c
                } else {
                    searchResult = FocusRequester.b
                }
                return searchResult
            }
            11 -> {
                val direction = (p1 as FocusDirection).a
                val host = receiver as g3.n_2
                val embeddedView = g3.k.c(host)
                val searchResult: FocusRequester
                // If the embedded view holds no focus, FocusRequester.b is returned without a
                // search.
                if (!embeddedView.hasFocus()) {
                    searchResult = FocusRequester.b
                } else {
                    val focusOwner = (i2.f_2.w(host) as AndroidComposeView).focusOwner
                    val hostView = i2.f_2.w(host) as View
                    if (embeddedView !is ViewGroup) {
                        // A plain View has no children to search, so focus goes back to the host
                        // view. check throws IllegalStateException if requestFocus returns false.
                        check(hostView.requestFocus()) { "host view did not take focus" }
                        searchResult = FocusRequester.b
                    } else {
                        val focusedRect = g3.k.b(focusOwner, hostView, embeddedView)
                        // A direction that n1.k.F does not convert falls back to View.FOCUS_DOWN.
                        val androidDirection = n1.k.F(direction) ?: View.FOCUS_DOWN
                        val focusFinder = FocusFinder.getInstance()
                        val focusedChild = host.n
                        // When host.n is set, the search starts from that view; otherwise it
                        // starts from the rectangle computed above.
                        val next: View? = if (focusedChild != null) {
                            focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                        } else {
                            focusFinder.findNextFocusFromRect(hostView as ViewGroup, focusedRect, androidDirection)
                        }
                        // Focus moves to the found view, with the rectangle as a hint, only when a
                        // view was found and g3.k.a accepts it. In every other case the host view
                        // takes focus back, and check throws if it refuses.
                        if (next != null && g3.k.a(embeddedView, next)) {
                            next.requestFocus(androidDirection, focusedRect)
                            searchResult = FocusRequester.c
                        } else {
                            check(hostView.requestFocus()) { "host view did not take focus" }
                            searchResult = FocusRequester.b
                        }
                    }
                }
                return searchResult
            }
            12 -> {
                val v = p1 as String
                val model = receiver as ChatViewModel
                // Balance, deposit and replenish amount (selectors 12 to 14) each replace one
                // field through setState; none of them clears an error.
                model.setState(model.currentState().copy(balance = v))
                return Unit
            }
            13 -> {
                val v = p1 as String
                val model = receiver as ChatViewModel
                model.setState(model.currentState().copy(deposit = v))
                return Unit
            }
            14 -> {
                val v = p1 as String
                val model = receiver as ChatViewModel
                model.setState(model.currentState().copy(billingReplenishAmount = v))
                return Unit
            }
            15 -> {
                // Typed characters are committed as text; other key-down events run the mapped key command.
                val event: KeyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent).a
                val ctx = receiver as TextFieldKeyInput
                val selectionState = ctx.f
                val editable = ctx.d
                var handled = true
                var commit: CommitTextCommand? = null
                // Only key-down events whose unicode character is not an ISO control character can
                // produce committed text.
                if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeys = ctx.i
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Remember the accent until the next key arrives.
                        deadKeys.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val pendingAccent = deadKeys.a
                        if (pendingAccent != null) {
                            deadKeys.a = null
                            // A pending accent is used once and then cleared. If getDeadChar
                            // returns 0 because the accent and the character do not combine, the
                            // plain character is committed and the accent is lost.
                            codePoint = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a supplementary code point as a surrogate pair.
                        // The 1 places the cursor just after the inserted text.
                        commit = CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    }
                }
                if (commit != null) {
                    // A read-only field does not take the text, and returning false lets the event
                    // go on to other handlers.
                    if (editable) {
                        ctx.a(c6.f_2.i0(commit))
                        selectionState.a = null
                    } else {
                        handled = false
                    }
                } else if (a2.g_2.l0(event) == 2) { // key down
                    val command = ctx.j.a(event)
                    if (command != 0) {
                        // Commands 1 to 17 and 26 to 43 run on any field; 18 to 25 and 44 to 48
                        // edit text and run only when the field is editable. Any other nonzero
                        // value throws NullPointerException.
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!editsText || editable) {
                            // consumed starts true. The action built by j0.a1_2 can change it, and
                            // its final value becomes the return value.
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            val action = j0.a1_2(command, ctx, consumed)
                            val value = ctx.c
                            val preparedSelection: TextFieldPreparedSelection = n0.h0_2(value, ctx.g, ctx.a.d(), selectionState)
                            action.invoke(preparedSelection)
                            val selectionUnchanged = TextRange.a(preparedSelection.f, value.b)
                            val text = preparedSelection.g
                            // A new value goes to ctx.k only when the command changed the
                            // selection or the text, so commands that change nothing produce no
                            // update.
                            if (!selectionUnchanged || text != value.a) {
                                ctx.k.invoke(TextFieldValue.a(value, text, preparedSelection.f, 4))
                            }
                            ctx.h?.e = true
                            handled = consumed.element
                        } else {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            16 -> {
                val listener = p1 as () -> Unit
                val listeners = (receiver as AndroidComposeView).y0
                // A listener that is already registered is not added again, so registering it
                // twice does not make it run twice.
                if (!listeners.contains(listener)) {
                    listeners.a(listener)
                }
                return Unit
            }
            17 -> {
                val direction = (p1 as FocusDirection).a
                val composeView = receiver as AndroidComposeView
                // Directions 7 and 8 (enter and exit) do not move focus to another view.
                if (direction == 7 || direction == 8) {
                    return false
                }
                // Any other direction that n1.k.F cannot convert ends in an IllegalStateException,
                // not a false return.
                val androidDirection = n1.k.F(direction)
                    ?: throw IllegalStateException("Invalid focus direction")
                val focusedRect: Rect? = composeView.y()?.let { q1.n1_2.v(it) }
                val focusFinder = FocusFinder.getInstance()
                // Without a focused rectangle, the search starts from the currently focused view;
                // with one, it starts from that rectangle.
                val next: View? = if (focusedRect == null) {
                    focusFinder.findNextFocus(composeView, composeView.findFocus(), androidDirection)
                } else {
                    focusFinder.findNextFocusFromRect(composeView, focusedRect, androidDirection)
                }
                // If no view is found, the result is false; otherwise it is n1.k.A's answer for
                // that view, direction and rectangle.
                return next != null && n1.k.A(next, androidDirection, focusedRect)
            }
            18 -> {
                val v = p1 as String
                val store = receiver as NameFieldStore
                // Selectors 18 and 20 to 28, plus the default branch, follow the same pattern:
                // copy uiState.value with one field replaced and the error cleared.
                store.uiState.value = store.uiState.value.copy(email = v, error = null)
                return Unit
            }
            19 -> {
                // Keeps only digits, at most 6 of them.
                val raw = p1 as String
                val store = receiver as PhoneFieldStore
                // Example: "12-34 56 7" keeps the digits "1234567", and take(6) stores "123456".
                // This store uses a plain state property, not uiState.
                store.state = store.state.copy(pin = raw.filter { it.isDigit() }.take(6), error = null)
                return Unit
            }
            20 -> {
                val v = p1 as String
                val store = receiver as AddressFieldStore
                store.uiState.value = store.uiState.value.copy(code = v, error = null)
                return Unit
            }
            21 -> {
                val v = p1 as String
                val store = receiver as AddressFieldStore
                store.uiState.value = store.uiState.value.copy(password = v, error = null)
                return Unit
            }
            22 -> {
                val v = p1 as String
                val store = receiver as AddressFieldStore
                store.uiState.value = store.uiState.value.copy(confirmPassword = v, error = null)
                return Unit
            }
            23 -> {
                val v = p1 as String
                val store = receiver as CityFieldStore
                store.uiState.value = store.uiState.value.copy(email = v, error = null)
                return Unit
            }
            24 -> {
                val v = p1 as String
                val store = receiver as CityFieldStore
                store.uiState.value = store.uiState.value.copy(password = v, error = null)
                return Unit
            }
            25 -> {
                val v = p1 as String
                val store = receiver as ZipFieldStore
                store.uiState.value = store.uiState.value.copy(email = v, error = null)
                return Unit
            }
            26 -> {
                val v = p1 as String
                val store = receiver as ZipFieldStore
                store.uiState.value = store.uiState.value.copy(password = v, error = null)
                return Unit
            }
            27 -> {
                val v = p1 as String
                val store = receiver as ZipFieldStore
                store.uiState.value = store.uiState.value.copy(confirmPassword = v, error = null)
                return Unit
            }
            28 -> {
                val v = p1 as String
                val store = receiver as ZipFieldStore
                store.uiState.value = store.uiState.value.copy(inviteCode = v, error = null)
                return Unit
            }
            else -> {
                // Every selector not listed above, including negative ones and any above 28, lands
                // here and casts the receiver to CountryFieldStore.
                val v = p1 as String
                val store = receiver as CountryFieldStore
                store.uiState.value = store.uiState.value.copy(code = v, error = null)
                return Unit
            }
        }
    }
}
