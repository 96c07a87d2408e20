/*
 * Bundles many unrelated no-argument callbacks into one class. Each instance stores an integer
 * kind and three untyped slots; invoke casts the slots as that kind expects and runs the matching
 * branch. The branches cover UI state updates (pickers, cart, saved addresses, clipboard, chat
 * submission, bottom sheets), several Compose layout, drawing and bring-into-view steps, and a
 * certificate chain cleaner call. The constructors differ only in which argument lands in which
 * slot and whether the kind is fixed, so a slot of the wrong type fails with a ClassCastException
 * inside invoke, not at construction. Kinds 8, 9, 10 and 23 return a value; every other branch
 * returns Unit.
 */
package app.checkout

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.IntSize
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import app.marketplace.CheckoutSavedAddress
import app.marketplace.MarketplaceCache
import app.marketplace.MarketplaceCartLine
import app.marketplace.OrderDto
import app.marketplace.ProductDto
import app.marketplace.StoreDto
import app.storage.SecureSessionStore
import chat.ChatActionLambda
import chat.ChatEventLambda
import chat.ChatViewModel
import chat.SubmitRequestCoroutine
import chat.copy
import help.HelpSubjectOptionDto
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.tls.CertificateChainCleaner

@Suppress("UNCHECKED_CAST")
class StateUpdateLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch invoke runs. It is set once, either passed in or fixed by a constructor
     * (9, 10, 13 or 20).
     */
    @JvmField
    val kind: Int

    /**
     * The three slots have no fixed meaning of their own. Each branch of invoke decides what type
     * each slot holds, and each constructor decides which argument goes into which slot.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    internal constructor(responder: BringIntoViewResponderNode, coordinator: NodeCoordinator, boundsProvider: Function0<*>) : super(0) {
        // Fixed to the bring-into-view branch: responder, coordinator and bounds provider fill the
        // slots in argument order.
        this.kind = 10
        this.first = responder
        this.second = coordinator
        this.third = boundsProvider
    }

    /**
     * Dispatches on kind. A negative kind or any kind above 24 falls through to the final branch.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            // Always clears the second state. Only when both the product and its storeId are
            // non-null does it write that id into the third state; otherwise the third state keeps
            // its previous value.
            0 -> {
                val storeId = (this.first as ProductDetailsViewModel).getState().product?.storeId
                (this.second as MutableState<Any?>).value = null
                if (storeId != null) {
                    (this.third as MutableState<Any?>).value = storeId
                }
                return Unit
            }

            // A check result of 0 for a permission is treated as granted. If neither fine nor
            // coarse location is granted, locationPermissions is handed to the launcher. Otherwise
            // a location request runs with the application context and a follow-up callback bound
            // to the view model.
            1 -> {
                val context: Context = this.first as Context
                val launcher: ActivityResultLauncher<Any?> = this.second as ActivityResultLauncher<Any?>
                val viewModel: SearchViewModel = this.third as SearchViewModel
                val fineGranted = s3.f_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                val coarseGranted = s3.f_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                if (!fineGranted && !coarseGranted) {
                    launcher.y0(locationPermissions)
                } else {
                    requestLocation(
                        context.applicationContext,
                        StateUpdateLambda2(viewModel, 3)
                    )
                }
                return Unit
            }

            // Stores the chosen store's id in the second state and sets the third flag to false.
            // Kinds 6 and 12 follow the same select-then-close pattern with a sort option and a
            // help subject id.
            2 -> {
                (this.second as MutableState<Any?>).value =
                    (this.first as StoreDto).id
                (this.third as MutableState<Boolean>).value = false
                return Unit
            }

            // Always clears the second flag. Only when the third flag is false does it cancel any
            // running search job, blank the search text and suggestions, and call refresh. The job
            // is cancelled before the state is rewritten, so it is not left running against the
            // cleared query.
            3 -> {
                (this.second as MutableState<Boolean>).value = false
                if (!(this.third as MutableState<Boolean>).value) {
                    val viewModel = this.first as SearchViewModel
                    viewModel.searchJob?.cancel()
                    viewModel.uiState.value = viewModel.state.copy(
                        searchText = "",
                        searchSuggestions = emptyList()
                    )
                    viewModel.refresh()
                }
                return Unit
            }

            4 -> {
                val cache = (this.first as AppContainer).getDatabaseHelper()
                val orderState: MutableState<OrderDto> = this.second as MutableState<OrderDto>
                // Rebuilds the cart from an order. Each order item becomes a line with a fresh
                // random UUID, the order's storeId, the current time, and unitPrice in both price
                // positions. Quantity is raised to at least 1, so an item with quantity 0 or -2
                // becomes 1, while 4 stays 4.
                val lines = orderState.value.items.map { item ->
                    MarketplaceCartLine(
                        UUID.randomUUID().toString(),
                        item.productId,
                        orderState.value.storeId,
                        Math.max(1, item.quantity),
                        System.currentTimeMillis(),
                        item.productName,
                        item.unitPrice,
                        item.unitPrice,
                        item.imageURL,
                        item.productDescription
                    )
                }
                // The third flag is set only after saveCart returns, so if saving throws the flag
                // stays unchanged.
                cache.saveCart(lines)
                (this.third as MutableState<Boolean>).value = true
                return Unit
            }

            // Adds one unit of a product to the cart; a null product changes nothing. If a line
            // with the same productId exists, that first matching line, found by its own id, gains
            // 1. Otherwise a new line with quantity 1 is appended.
            5 -> {
                val mutableState: MutableState<List<MarketplaceCartLine>> =
                    this.second as MutableState<List<MarketplaceCartLine>>
                val product = this.first as ProductDto?
                if (product != null) {
                    val existing = mutableState.value.firstOrNull { it.productId == product.id }
                    // Example: lines for products A (quantity 2) and B (quantity 1) plus a tap on
                    // A give A 3 and B 1, with no new line.
                    val lines: List<MarketplaceCartLine> = if (existing != null) {
                        mutableState.value.map { line ->
                            if (line.id == existing.id) line.copy(quantity = line.quantity + 1) else line
                        }
                    } else {
                        // A blank unit is stored as null on the new line instead of as text.
                        val unit = product.unit
                        mutableState.value + MarketplaceCartLine(
                            UUID.randomUUID().toString(),
                            product.id,
                            product.storeId,
                            1,
                            System.currentTimeMillis(),
                            product.name,
                            product.price,
                            product.originalPrice,
                            product.getDisplayImage(),
                            if (!unit.isBlank()) unit else null
                        )
                    }
                    (this.third as MarketplaceCache).saveCart(lines)
                    // The cache is written before the in-memory state, so the list shown is the
                    // one passed to saveCart.
                    mutableState.value = lines
                    return Unit
                }
                return Unit
            }

            6 -> {
                (this.second as MutableState<Any?>).value =
                    this.first as SortOption
                (this.third as MutableState<Boolean>).value = false
                return Unit
            }

            // Builds a map URL with a point at latitude,longitude and zoom 16 and passes it to the
            // UriHandler. A null coordinate is inserted as the text null. runCatching swallows any
            // exception the handler throws.
            7 -> {
                val uriHandler: UriHandler = this.first as UriHandler
                val latitude: Double? = this.second as Double?
                val longitude: Double? = this.third as Double?
                runCatching {
                    uriHandler.a("https://yandex.ru/maps/?pt=$latitude,$longitude&z=16")
                }
                return Unit
            }

            // Returns what the pinner's chain cleaner produces from a field of the Address and the
            // handshake's certificate list. The !! throws a NullPointerException when the pinner's
            // cleaner field is null.
            8 -> {
                val chainCleaner: CertificateChainCleaner = (this.first as CertificatePinner).b!!
                val certificates = (this.second as Handshake).a()
                return chainCleaner.a((this.third as Address).h.d, certificates)
            }

            // Both states and the count function are read at invoke time, so every call sees their
            // current values rather than those at construction.
            9 -> {
                return f0.q_2(
                    (this.second as MutableState<*>).value as yf.g_2,
                    (this.third as MutableState<*>).value as Function1<*, *>,
                    ((this.first as Function0<*>).invoke() as Number).toInt()
                )
            }

            // Asks the responder for the bounds to bring into view and returns null when there are
            // none. Otherwise it rejects an unplaced scroll node, then shifts the bounds by the
            // scroll node's computed value with both halves sign-flipped.
            10 -> {
                val responder = this.first as BringIntoViewResponderNode
                var result: Rect? = null
                val bounds = BringIntoViewResponderNode.K0(
                    responder,
                    this.second as NodeCoordinator,
                    this.third as Function0<*>
                )
                if (bounds != null) {
                    val scrollNode = responder.n
                    val size = scrollNode.v
                    // A packed IntSize of 0L means both width and height are 0, which is taken to
                    // mean the node has not been placed yet.
                    if (IntSize.a(size, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flips the sign bit of both packed 32-bit halves
                    result = bounds.i(scrollNode.O0(bounds, scrollNode.v) xor -0x7fffffff80000000L)
                }
                return result
            }

            // Copies the text to the system clipboard under a fixed label, shows a toast with
            // duration 0 (short), and then sets the copied flag.
            11 -> {
                val context: Context = this.first as Context
                val copied: MutableState<Boolean> =
                    this.second as MutableState<Boolean>
                val string: String = this.third as String
                val clipboard: ClipboardManager =
                    context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "FlowX version",
                        string
                    )
                )
                Toast.makeText(
                    context,
                    "\u0412\u0435\u0440\u0441\u0438\u044f \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d\u0430",
                    0
                ).show()
                copied.value = true
                return Unit
            }

            12 -> {
                (this.second as MutableState<Any?>).value =
                    (this.first as HelpSubjectOptionDto).id
                (this.third as MutableState<Boolean>).value = false
                return Unit
            }

            // Removes every saved address whose id equals the removed one's, so duplicates with
            // that id all go. It then persists the already-updated list; an unknown id leaves the
            // list unchanged but still saves it.
            13 -> {
                val addresses: MutableState<List<CheckoutSavedAddress>> =
                    this.second as MutableState<List<CheckoutSavedAddress>>
                val removed = this.first as CheckoutSavedAddress
                addresses.value = addresses.value.filter { it.id != removed.id }
                (this.third as MarketplaceCache).saveSavedAddresses(addresses.value)
                return Unit
            }

            // Sets the flag and enables biometrics in the session store before running the
            // callback, so the callback runs after both writes.
            14 -> {
                (this.second as MutableState<Boolean>).value = true
                (this.first as SecureSessionStore).setBiometricEnabled(true)
                (this.third as Function0<*>).invoke()
                return Unit
            }

            // Forwards the current values of the two states to the chat event callback. The first
            // state must hold a Number and the second a String, or the cast fails.
            15 -> {
                val chatEventLambda: ChatEventLambda =
                    this.first as ChatEventLambda
                chatEventLambda.invoke(
                    ((this.second as MutableState<*>).value as Number).toInt(),
                    (this.third as MutableState<*>).value as String
                )
                return Unit
            }

            // Clears focus, calls the keyboard controller only when one is present (null is
            // allowed), and runs the chat action last.
            16 -> {
                val focusManager: FocusManager =
                    this.second as FocusManager
                val keyboardController: SoftwareKeyboardController? =
                    this.third as SoftwareKeyboardController?
                focusManager.clearFocus()
                if (keyboardController != null) {
                    keyboardController.a()
                }
                (this.first as ChatActionLambda).invoke()
                return Unit
            }

            // Submits only when the user is authenticated and engineer, offering and comment are
            // all non-null. An unauthenticated user gets an error message instead, and a missing
            // field does nothing. Either way, the int state is then reset to 0 and the second flag
            // cleared.
            17 -> {
                val chatViewModel: ChatViewModel =
                    this.first as ChatViewModel
                if (!chatViewModel.state.isAuthenticated) {
                    chatViewModel.updateState(
                        chatViewModel.state.copy(
                            errorMessage = "\u0412\u043e\u0439\u0434\u0438\u0442\u0435 \u0432 \u0430\u043a\u043a\u0430\u0443\u043d\u0442, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0437\u0430\u044f\u0432\u043a\u0443"
                        )
                    )
                } else {
                    val engineerDto = chatViewModel.state.engineer
                    if (engineerDto != null) {
                        val offering = chatViewModel.state.offering
                        if (offering != null) {
                            val comment = chatViewModel.state.comment
                            if (comment != null) {
                                chatViewModel.updateState(
                                    chatViewModel.state.copy(
                                        isSubmitting = true,
                                        errorMessage = null
                                    )
                                )
                                // isSubmitting is written before the launch, so the state already
                                // shows submitting when SubmitRequestCoroutine starts in
                                // viewModelScope.
                                chatViewModel.viewModelScope.launch(
                                    block = SubmitRequestCoroutine(
                                        chatViewModel,
                                        engineerDto,
                                        offering,
                                        comment,
                                        null
                                    )
                                )
                            }
                        }
                    }
                }
                (this.third as MutableIntState).intValue = 0
                (this.second as MutableState<Boolean>).value = false
                return Unit
            }

            // Runs a lookahead placement pass over the owner's children in phases. It saves and
            // resets each child's order fields, clears each child's d flag, places through the
            // second slot with children's lookahead h flags temporarily matched to the parent's,
            // calls y0 on children not placed in this pass, and finally copies d into e.
            18 -> {
                val layoutDelegate = this.third as LayoutNodeLayoutDelegate
                val passDelegate = this.first as LayoutNodeLayoutDelegate.LookaheadPassDelegate
                val ownerDelegate = passDelegate.x
                // j is reset to 0 before any child is visited.
                ownerDelegate.j = 0
                val children = ownerDelegate.a.w()
                val childCount = children.c
                // The guard is needed because the do-while body runs once before the index is
                // checked; an empty child list would otherwise read index 0.
                if (childCount > 0) {
                    val content = children.a
                    var index = 0
                    do {
                        // Copies h into g, sets h to Int.MAX_VALUE and changes i from 2 to 3. The
                        // !! throws if a child has no s delegate.
                        val child = (content[index] as LayoutNode).x.s!!
                        child.g = child.h
                        child.h = Int.MAX_VALUE
                        if (child.i == 2) {
                            child.i = 3
                        }
                    } while (++index < childCount)
                }
                val layoutNode = ownerDelegate.a
                val children2 = layoutNode.w()
                val childCount2 = children2.c
                if (childCount2 > 0) {
                    val content = children2.a
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).x.s!!
                        child.q.d = false
                    } while (++index < childCount2)
                }
                // With a lookahead present, each child lookahead takes the parent's h value so it
                // matches during the placement call below.
                val lookahead = passDelegate.d().K
                if (lookahead != null) {
                    val placingForAlignment = lookahead.h
                    val childList = layoutDelegate.a.n() as MutableList<Any?>
                    val listSize = childList.a.c
                    for (i in 0 until listSize) {
                        val childLookahead = ((childList[i] as LayoutNode).w.d).S0()
                        if (childLookahead != null) {
                            childLookahead.h = placingForAlignment
                        }
                    }
                }
                (this.second as LookaheadDelegate).D0().i()
                // K is checked again after the placement call, and children's h flags are set back
                // to false only if K is non-null at that point.
                if (passDelegate.d().K != null) {
                    val childList = layoutDelegate.a.n() as MutableList<Any?>
                    val listSize = childList.a.c
                    for (i in 0 until listSize) {
                        val childLookahead = ((childList[i] as LayoutNode).w.d).S0()
                        if (childLookahead != null) {
                            childLookahead.h = false
                        }
                    }
                }
                val children3 = layoutNode.w()
                val childCount3 = children3.c
                if (childCount3 > 0) {
                    val content = children3.a
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).x.s!!
                        val previous = child.g
                        val current = child.h
                        // A child whose h is still Int.MAX_VALUE after the pass, having been
                        // something else before, was not placed in it. Example: g=3 and h=MAX
                        // gives a y0 call; g=MAX and h=MAX is skipped.
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.y0()
                        }
                    } while (++index < childCount3)
                }
                val children4 = layoutNode.w()
                val childCount4 = children4.c
                if (childCount4 > 0) {
                    val content = children4.a
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).x.s!!
                        val alignmentLines = child.q
                        // Copies each child's d into e after placement, so e holds the value d
                        // reached during this pass.
                        alignmentLines.e = alignmentLines.d
                    } while (++index < childCount4)
                }
                return Unit
            }

            // Hands the canvas and graphics layer from slots two and three to the coordinator's
            // O0.
            19 -> {
                (this.first as NodeCoordinator).O0(
                    this.second as Canvas,
                    this.third as GraphicsLayer
                )
                return Unit
            }

            // Sets the second flag to false first, then passes the value to the callback.
            20 -> {
                (this.second as MutableState<Boolean>).value = false
                (this.first as Function1<String, *>).invoke(this.third as String)
                return Unit
            }

            21 -> {
                // Both removals use the exact objects stored at construction, so these must be the
                // same instances that were registered.
                val view = this.first as View
                // Both registrations are removed: the attach-state listener, and the yp entry in
                // r9.a_2.poolingContainerListenerHolder(view).listeners.
                view.removeOnAttachStateChangeListener(this.second as View.OnAttachStateChangeListener)
                val listener = this.third as PoolingContainerListener
                r9.a_2.poolingContainerListenerHolder(view).listeners.remove(listener)
                return Unit
            }

            // Acts only when the sheet's check accepts Hidden: it launches a coroutine on the
            // scope and attaches a completion handler built with the callback. Otherwise nothing
            // happens and the callback is never passed on.
            22 -> {
                val sheetState: SheetState =
                    this.first as SheetState
                if (sheetState.b.d.invoke(SheetValue.Hidden)) {
                    val job = (this.second as CoroutineScope).launch(
                        block = t0.w4_2(sheetState, null, 3)
                    )
                    job.invokeOnCompletion(
                        t0.z4_2(
                            sheetState,
                            this.third as Function0<*>,
                            0
                        )
                    )
                }
                return Unit
            }

            // Launches only when the first slot's sheet accepts Expanded, and it launches with the
            // sheet in the third slot. It returns true whether or not anything was launched.
            23 -> {
                if ((this.first as SheetState).b.d.invoke(SheetValue.Expanded)) {
                    val coroutineScope2: CoroutineScope =
                        this.second as CoroutineScope
                    val sheetState2: SheetState =
                        this.third as SheetState
                    coroutineScope2.launch(
                        block = t0.w4_2(sheetState2, null, 4)
                    )
                }
                return true
            }

            // Stores in the ref the result of the node's q, called with the draw scope's a.g(),
            // its layoutDirection and the scope itself. The caller reads the result from the ref
            // after invoke.
            24 -> {
                val objectRef: Ref.ObjectRef<Any?> =
                    this.first as Ref.ObjectRef<Any?>
                val shape = (this.second as Modifier.Node).q
                val drawScope = this.third as LayoutNodeDrawScope
                objectRef.element = shape.j(
                    drawScope.a.g(),
                    drawScope.layoutDirection,
                    drawScope
                )
                return Unit
            }

            else -> {
                // Any other kind treats the first slot as a ContentInViewNode. Working from the
                // end of its request queue, it removes each request whose bounds are null or pass
                // M0 against v and calls d(Unit) on its b. The first request that fails M0 stops
                // the loop.
                val bringIntoViewNode = this.first as ContentInViewNode
                val queue = bringIntoViewNode.r
                while (true) {
                    val requests = queue.a
                    if (!requests.h()) {
                        break
                    }
                    // The read below uses the last index, so this check throws rather than reading
                    // index -1.
                    if (requests.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val lastIndex = requests.c - 1
                    val bounds = (requests.a[lastIndex] as ContentInViewNode.Request).a.invoke()
                    if (bounds != null && !bringIntoViewNode.M0(bounds, bringIntoViewNode.v)) {
                        break
                    }
                    requests.i(requests.c - 1).b.d(Unit)
                }

                // Clears u once the current target bounds pass M0. Afterwards the animation
                // state's e is set to the delta from calculateScrollDelta for this node and spec.
                if (bringIntoViewNode.u) {
                    val targetBounds: Rect? = bringIntoViewNode.L0()
                    if (targetBounds != null && bringIntoViewNode.M0(targetBounds, bringIntoViewNode.v)) {
                        bringIntoViewNode.u = false
                    }
                }
                (this.second as UpdatableAnimationState).e = y.ContentInViewAccess.calculateScrollDelta(
                    bringIntoViewNode,
                    this.third as BringIntoViewSpec
                )
                return Unit
            }
        }
    }

    /**
     * General constructor: the arguments fill the slots in order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same slots as the general constructor, but third comes before second in the parameter list
     * and second must be a MutableState, so argument order matters at call sites.
     */
    constructor(first: Any?, third: Any?, second: MutableState<*>, kind: Int) : super(0) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Fixed kind 13: the address list state, the address to remove and the cache.
     */
    constructor(addresses: MutableState<*>, address: CheckoutSavedAddress, cache: MarketplaceCache) : super(0) {
        this.kind = 13
        this.second = addresses
        this.first = address
        this.third = cache
    }

    /**
     * Fixed kind 9: the item-count function goes to first and the two states to second and third.
     */
    constructor(contentState: MutableState<*>, keyState: MutableState<*>, itemCount: Function0<*>) : super(0) {
        this.kind = 9
        this.second = contentState
        this.third = keyState
        this.first = itemCount
    }

    /**
     * Fixed kind 20: the callback goes to first, the expanded state to second and the value to
     * third.
     */
    constructor(onSelect: Function1<*, *>, value: String, expandedState: MutableState<*>) : super(0) {
        this.kind = 20
        this.first = onSelect
        this.third = value
        this.second = expandedState
    }
}
