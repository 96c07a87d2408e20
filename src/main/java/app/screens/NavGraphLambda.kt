/*
 * Packs nine unrelated callbacks into one function object: invoke branches on kind and casts the
 * five untyped fields, and for some kinds the argument, to whatever that branch expects. Whoever
 * builds it must put each value in the slot its branch reads, because a wrong type fails with
 * ClassCastException only when invoke runs. Kind 1 registers the device navigation routes, kind 5
 * fills a sectioned lazy list and kind 6 draws a text cursor. Kind 8 builds the app's root graph;
 * any other kind outside zero to seven starts a data load. Most branches return Unit, while kinds
 * 2, 3 and 4 return a built object.
 */
package app.screens

import android.content.Context
import android.os.Bundle

import app.device.ui.DeviceDetailRoute
import app.device.ui.DeviceNavContent
import app.device.ui.DeviceNavDestinations
import device.DeviceScreenContent
import app.device.ui.DeviceViewModel
import app.device.ui.DevicesUiState
import device.FlowTransitions
import device.ListItemSelector
import app.device.ui.LoadDataCoroutine
import device.RegenTransitions
import device.ScaleTransitions
import device.SetupTransitions
import device.TdsRouteContent

import devicelist.DeviceListHeaders
import chat.LazyItemContent

import kotlin.jvm.internal.Ref

import app.auth.SecurityNavigationAction

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth.AuthUiState
import app.auth.AuthViewModel
import app.auth.SecurityNavGraphBuilder
import app.auth.SecurityUiState
import app.auth.SignInNavigationAction
import app.auth3.SignUpScreen
import app.device.ViewModelContent
import app.device.ui.NavigationRoutes
import app.flowx.ui.AuthHelpers
import app.flowx.ui.ForgotPasswordScreen
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

class NavGraphLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Builds the kind 5 lambda for the sectioned list. The first two lists trade places, so
     * middleItems goes into first and leadingItems into second, which is where branch 5 reads
     * them; reordering one side requires reordering the other.
     */
    constructor(
        leadingItems: ArrayList<*>,
        middleItems: ArrayList<*>,
        trailingItems: ArrayList<*>,
        items: List<*>,
        itemState: app.ui.ActionHandler,
    ) : this(
        middleItems,
        leadingItems,
        trailingItems,
        items,
        itemState,
        5,
    )

    /**
     * Builds the kind 8 lambda for the root graph from the collected auth and security states.
     */
    constructor(
        authViewModel: AuthViewModel,
        uiStateExposed: SecurityUiState,
        navController: NavHostController,
        authStateExposed: AuthUiState,
    ) : this(authViewModel, uiStateExposed, navController, authStateExposed, null, 8)

    /**
     * The cast applied to arg differs per branch, and kinds 2 and 4 ignore arg entirely.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = arg as NavBackStackEntry
                val iterations = third as Ref.IntRef
                (first as Ref.BooleanRef).element = true
                val backStack = second as ArrayList<NavBackStackEntry>
                // Slices the back stack from where the previous call stopped up to and including
                // this entry, then moves the shared counter past it. Example: counter 0 and entry
                // at index 2 give subList(0, 3) with three entries and counter 3; a later entry at
                // index 4 gives subList(3, 5). Entries must arrive in back-stack order, because an
                // index below counter minus one makes start exceed end and subList throws.
                val ownerIndex = backStack.indexOf(entry)
                val ownerStacks = if (ownerIndex != -1) {
                    val start = iterations.element
                    val end = ownerIndex + 1
                    // subList returns a view over backStack, not a copy, so a later change to
                    // backStack's size invalidates it.
                    val restored = backStack.subList(start, end)
                    iterations.element = end
                    restored
                } else {
                    // An entry missing from the back stack gets no entries and leaves the counter
                    // unchanged.
                    emptyList()
                }
                (fourth as androidx.navigation.NavController).a(entry.b, fifth as Bundle?, entry, ownerStacks)
                return Unit
            }
            1 -> {
                // Registers every device route on scope through ag.a_2.z, each paired with content
                // that f1.a_2 wraps under its own integer.
                val scope = arg as NavGraphBuilder
                val state = first as DevicesUiState
                val viewModel = second as DeviceViewModel
                val handler = third as SecurityNavigationAction
                val controller = fourth as NavHostController
                val listContent = f1.a_2(DeviceDetailRoute(state, viewModel, handler, controller, 0), true, 281922047)
                // Routes without path arguments pass null for the argument list and all four
                // transitions, together with 126 as the final value. Routes with arguments pass
                // all five and 4, so keep that pairing when adding a route.
                ag.a_2.z(scope, "list", null, null, null, null, null, listContent, 126)
                val billingContent = f1.a_2(DeviceNavDestinations(viewModel, handler, controller, 2), true, -407167434)
                ag.a_2.z(scope, "billing", null, null, null, null, null, billingContent, 126)
                // notifications is the only route whose content receives the Context; deviceInfo
                // at the end gets the view model in that same position.
                val notificationsContent = f1.a_2(DeviceNavContent(0, fifth as Context, controller), true, -284263497)
                ag.a_2.z(scope, "notifications", null, null, null, null, null, notificationsContent, 126)
                val addDeviceContent = f1.a_2(DeviceNavDestinations(controller, viewModel, handler, 3), true, -161359560)
                ag.a_2.z(scope, "addDevice", null, null, null, null, null, addDeviceContent, 126)
                val tdsAboutContent = f1.a_2(TdsRouteContent(controller, 1), true, -38455623)
                ag.a_2.z(scope, "tdsAbout", null, null, null, null, null, tdsAboutContent, 126)
                // Each name given to a.a_2.c0 must match a placeholder in braces in the route
                // string, here deviceId.
                val tdsHistoryArguments = listOf(a.a_2.c0("deviceId", SetupTransitions.tdsHistoryDeviceIdArgument))
                val tdsHistoryContent = f1.a_2(TdsRouteContent(controller, 0), true, 84448314)
                ag.a_2.z(
                    scope,
                    "tdsHistory/{deviceId}",
                    tdsHistoryArguments,
                    SetupTransitions.tdsHistoryEnter,
                    SetupTransitions.tdsHistoryExit,
                    SetupTransitions.tdsHistoryPopEnter,
                    ScaleTransitions.tdsHistoryPopExit,
                    tdsHistoryContent,
                    4,
                )
                val filterSetupContent = f1.a_2(DeviceNavDestinations(controller, viewModel, handler, 0), true, 207352251)
                ag.a_2.z(scope, "filterSetup", null, null, null, null, null, filterSetupContent, 126)
                // profile is declared the same way as deviceId, but it sits in the query part of
                // the route, after the question mark.
                val valveSetupArguments = listOf(
                    a.a_2.c0("deviceId", ScaleTransitions.valveSetupDeviceIdArgument),
                    a.a_2.c0("profile", ScaleTransitions.valveSetupProfileArgument),
                )
                val valveSetupContent = f1.a_2(DeviceNavDestinations(viewModel, handler, controller, 1), true, 330256188)
                ag.a_2.z(
                    scope,
                    "valveSetup/{deviceId}?profile={profile}",
                    valveSetupArguments,
                    ScaleTransitions.valveSetupEnter,
                    ScaleTransitions.valveSetupExit,
                    ScaleTransitions.valveSetupPopEnter,
                    ScaleTransitions.valveSetupPopExit,
                    valveSetupContent,
                    4,
                )
                // detail reuses DeviceDetailRoute from the list route with kind 1 instead of 0,
                // and takes its two pop transitions from RegenTransitions.
                val detailArguments = listOf(a.a_2.c0("deviceId", ScaleTransitions.detailDeviceIdArgument))
                val detailContent = f1.a_2(DeviceDetailRoute(state, viewModel, handler, controller, 1), true, 453160125)
                ag.a_2.z(
                    scope,
                    "detail/{deviceId}",
                    detailArguments,
                    ScaleTransitions.detailEnter,
                    ScaleTransitions.detailExit,
                    RegenTransitions.detailPopEnter,
                    RegenTransitions.detailPopExit,
                    detailContent,
                    4,
                )
                val regenArguments = listOf(a.a_2.c0("deviceId", RegenTransitions.regenDeviceIdArgument))
                // The regen, regenHistory, regenDetail, waterFlow, saltStockHistory, resinStatus
                // and wifiSetup screens share DeviceScreenContent and differ only by the kind 0 to
                // 6 passed last.
                val regenContent = f1.a_2(DeviceScreenContent(state, controller, 0), true, 576064062)
                ag.a_2.z(
                    scope,
                    "regen/{deviceId}",
                    regenArguments,
                    RegenTransitions.regenEnter,
                    RegenTransitions.regenExit,
                    RegenTransitions.regenPopEnter,
                    RegenTransitions.regenPopExit,
                    regenContent,
                    4,
                )
                val regenHistoryArguments = listOf(a.a_2.c0("deviceId", RegenTransitions.regenHistoryDeviceIdArgument))
                val regenHistoryContent = f1.a_2(DeviceScreenContent(state, controller, 1), true, -821022068)
                ag.a_2.z(
                    scope,
                    "regenHistory/{deviceId}",
                    regenHistoryArguments,
                    RegenTransitions.regenHistoryEnter,
                    RegenTransitions.regenHistoryExit,
                    RegenTransitions.regenHistoryPopEnter,
                    RegenTransitions.regenHistoryPopExit,
                    regenHistoryContent,
                    4,
                )
                // regenDetail is the only route with two path arguments, and both names need
                // matching placeholders.
                val regenDetailArguments = listOf(
                    a.a_2.c0("deviceId", RegenTransitions.regenDetailDeviceIdArgument),
                    a.a_2.c0("entryId", RegenTransitions.regenDetailEntryIdArgument),
                )
                val regenDetailContent = f1.a_2(DeviceScreenContent(state, controller, 2), true, -698118131)
                ag.a_2.z(
                    scope,
                    "regenDetail/{deviceId}/{entryId}",
                    regenDetailArguments,
                    RegenTransitions.regenDetailEnter,
                    RegenTransitions.regenDetailExit,
                    FlowTransitions.regenDetailPopEnter,
                    FlowTransitions.regenDetailPopExit,
                    regenDetailContent,
                    4,
                )
                val waterFlowArguments = listOf(a.a_2.c0("deviceId", FlowTransitions.waterFlowDeviceIdArgument))
                val waterFlowContent = f1.a_2(DeviceScreenContent(state, controller, 3), true, -575214194)
                ag.a_2.z(
                    scope,
                    "waterFlow/{deviceId}",
                    waterFlowArguments,
                    FlowTransitions.waterFlowEnter,
                    FlowTransitions.waterFlowExit,
                    FlowTransitions.waterFlowPopEnter,
                    FlowTransitions.waterFlowPopExit,
                    waterFlowContent,
                    4,
                )
                val saltStockHistoryArguments = listOf(a.a_2.c0("deviceId", FlowTransitions.saltStockHistoryDeviceIdArgument))
                val saltStockHistoryContent = f1.a_2(DeviceScreenContent(state, controller, 4), true, -452310257)
                ag.a_2.z(
                    scope,
                    "saltStockHistory/{deviceId}",
                    saltStockHistoryArguments,
                    FlowTransitions.saltStockHistoryEnter,
                    FlowTransitions.saltStockHistoryExit,
                    FlowTransitions.saltStockHistoryPopEnter,
                    FlowTransitions.saltStockHistoryPopExit,
                    saltStockHistoryContent,
                    4,
                )
                val resinStatusArguments = listOf(a.a_2.c0("deviceId", FlowTransitions.resinStatusDeviceIdArgument))
                val resinStatusContent = f1.a_2(DeviceScreenContent(state, controller, 5), true, -329406320)
                ag.a_2.z(
                    scope,
                    "resinStatus/{deviceId}",
                    resinStatusArguments,
                    FlowTransitions.resinStatusEnter,
                    FlowTransitions.resinStatusExit,
                    FlowTransitions.resinStatusPopEnter,
                    FlowTransitions.resinStatusPopExit,
                    resinStatusContent,
                    4,
                )
                val wifiSetupArguments = listOf(a.a_2.c0("deviceId", SetupTransitions.wifiSetupDeviceIdArgument))
                val wifiSetupContent = f1.a_2(DeviceScreenContent(state, controller, 6), true, -206502383)
                ag.a_2.z(
                    scope,
                    "wifiSetup/{deviceId}",
                    wifiSetupArguments,
                    SetupTransitions.wifiSetupEnter,
                    SetupTransitions.wifiSetupExit,
                    SetupTransitions.wifiSetupPopEnter,
                    SetupTransitions.wifiSetupPopExit,
                    wifiSetupContent,
                    4,
                )
                val deviceInfoArguments = listOf(a.a_2.c0("deviceId", SetupTransitions.deviceInfoDeviceIdArgument))
                val deviceInfoContent = f1.a_2(DeviceNavContent(1, viewModel, controller), true, -83598446)
                ag.a_2.z(
                    scope,
                    "deviceInfo/{deviceId}",
                    deviceInfoArguments,
                    SetupTransitions.deviceInfoEnter,
                    SetupTransitions.deviceInfoExit,
                    SetupTransitions.deviceInfoPopEnter,
                    SetupTransitions.deviceInfoPopExit,
                    deviceInfoContent,
                    4,
                )
                return Unit
            }
            2 -> {
                val holder = first as ActivityResultLauncherHolder<Any?>
                val registry = second as ActivityResultRegistry
                val key = third as String
                val contract = fourth as ActivityResultContract<Any?, Any?>
                val callbackState = fifth as MutableState<Any?>
                // Registers the contract under key with the registry, passing a callback built
                // around callbackState, and keeps the returned value in holder.a so it outlives
                // this call.
                holder.a = registry.c(key, contract, bh.a_2(3, callbackState))
                // The result wraps holder itself, so its receiver reaches whatever value holder.a
                // holds.
                return b8.c_2(4, holder)
            }
            3 -> {
                val transition = arg as AnimatedContentTransitionScope<*>
                val zIndices = first as MutableMap<Any?, Float>
                val transitionSpec: Any?
                if (((fifth as State<*>).getValue() as List<*>).contains(transition.a())) {
                    var zIndex = 0f
                    // z indices are kept per entry id f in the map from first, which lasts across
                    // calls; an initial entry seen for the first time is recorded at 0.
                    val initialZIndex = zIndices[(transition.a() as NavBackStackEntry).f]
                    if (initialZIndex != null) {
                        zIndex = initialZIndex
                    } else {
                        zIndices[(transition.a() as NavBackStackEntry).f] = 0f
                    }
                    // A new target is placed one step below or above the initial entry.
                    if ((transition.c() as NavBackStackEntry).f != (transition.a() as NavBackStackEntry).f) {
                        // Example: the initial entry is stored at 2, a false flag gives the target
                        // 3 and a true flag gives 1. A target with the same id keeps 2.
                        if ((second as ComposeNavigator).c.getValue()) {
                            zIndex -= 1f
                        } else {
                            zIndex += 1f
                        }
                    }
                    // The target's value is stored so that a later transition starting from it
                    // counts from that value.
                    zIndices[(transition.c() as NavBackStackEntry).f] = zIndex
                    // third and fourth are called with the transition to produce the EnterTransition and
                    // ExitTransition parts, and the computed z index is passed along with them.
                    transitionSpec = u.p_2(
                        (third as (AnimatedContentTransitionScope<*>) -> Any?)(transition) as EnterTransition,
                        (fourth as (AnimatedContentTransitionScope<*>) -> Any?)(transition) as ExitTransition,
                        zIndex,
                        8,
                    )
                } else {
                    transitionSpec = n1.k.I(EnterTransition.a, ExitTransition.a)
                }
                return transitionSpec
            }
            4 -> {
                val popupLayout = first as PopupLayout
                // Attaches the layout to n with its own o parameters; this happens before k
                // receives the callback, the w_2 value, the string and the r_2 value.
                popupLayout.n.addView(popupLayout, popupLayout.o)
                popupLayout.k(
                    second as (() -> Unit)?,
                    third as PopupProperties,
                    fourth as String,
                    fifth as LayoutDirection,
                )
                // Returns an object wrapping the layout, so its receiver acts on the same instance
                // that was attached.
                return b8.c_2(10, popupLayout)
            }
            5 -> {
                val scope = arg as LazyListScope
                val trailingItems = third as ArrayList<*>
                val middleItems = first as ArrayList<*>
                val itemState = fifth as app.ui.ActionHandler
                val leadingItems = second as ArrayList<*>
                // Each non-empty section emits a header and then one item per element, with key
                // and contentType taken from ListItemSelector. An empty section emits nothing, not
                // even its header.
                if (leadingItems.isNotEmpty()) {
                    c0.j.y0(scope, null, DeviceListHeaders.leadingHeader, 3)
                    val size = leadingItems.size
                    val key = ListItemSelector(leadingItems, 19)
                    val contentType = ListItemSelector(leadingItems, 20)
                    val content = LazyItemContent(leadingItems, itemState, 1)
                    // All three sections pass the same integer to f1.a_2; only LazyItemContent's
                    // last value (1, 2 or 0) and the list differ between them.
                    scope.z0(size, key, contentType, f1.a_2(content, true, -632812321))
                }
                if (middleItems.isNotEmpty()) {
                    c0.j.y0(scope, null, DeviceListHeaders.middleHeader, 3)
                    val size = middleItems.size
                    val key = ListItemSelector(middleItems, 21)
                    val contentType = ListItemSelector(middleItems, 22)
                    val content = LazyItemContent(middleItems, itemState, 2)
                    scope.z0(size, key, contentType, f1.a_2(content, true, -632812321))
                }
                if (trailingItems.isNotEmpty()) {
                    c0.j.y0(scope, null, DeviceListHeaders.trailingHeader, 3)
                    val size = trailingItems.size
                    val key = ListItemSelector(trailingItems, 17)
                    val contentType = ListItemSelector(trailingItems, 18)
                    val content = LazyItemContent(trailingItems, itemState, 0)
                    scope.z0(size, key, contentType, f1.a_2(content, true, -632812321))
                }
                // The empty block depends only on the items list in fourth, not on the three
                // section lists.
                if ((fourth as List<*>).isEmpty()) {
                    c0.j.y0(scope, null, DeviceListHeaders.emptyContent, 3)
                }
                return Unit
            }
            6 -> {
                val scope = arg as LayoutNodeDrawScope
                // scope.b runs first on every call, including when the cursor is hidden.
                scope.b()
                val opacity = (first as CursorAnimationState).b.e()
                // An opacity of exactly zero skips all cursor work, so nothing is drawn.
                if (opacity != 0f) {
                    val offsetMapping = second as OffsetMapping
                    val selection = (third as TextFieldValue).b
                    // The selection is packed in a Long. Shifting right by 32 keeps the upper
                    // half, which offsetMapping.p then maps to the cursor offset.
                    val cursor = offsetMapping.p((selection shr 32).toInt())
                    val layoutResult = (fourth as LegacyTextFieldState).d()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(cursor)
                    } else {
                        // Without a layout result the rectangle is all zeros, so the line ends up
                        // at the lower clamp, half the cursor width.
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth = scope.a0(j0.w0_2.a)
                    val halfWidth = cursorWidth / 2
                    // Keeps the cursor line inside the drawn width.
                    var cursorX = cursorRect.a + halfWidth
                    // Example: bound 100, cursor width 2 and half 1. A rectangle starting at 99.5
                    // gives 100.5, which is capped to 99; one starting at -3 gives -2, which is
                    // raised to 1 on the next step.
                    val maxCursorX = Size.d(scope.a.g()) - halfWidth
                    if (cursorX > maxCursorX) {
                        cursorX = maxCursorX
                    }
                    // A result below half the width is raised to it, which keeps the line from
                    // crossing the start edge.
                    val left = if (!(cursorX < halfWidth)) cursorX else halfWidth
                    val start = n0.e0_2.d(left, cursorRect.b)
                    val end = n0.e0_2.d(left, cursorRect.d)
                    // Both points share the x value, so this draws a vertical segment from the
                    // rectangle's b to its d with the cursor width and opacity.
                    DrawScope.e0(scope, fifth as SolidColor, start, end, cursorWidth, opacity, 432)
                }
                return Unit
            }
            7 -> {
                val scope = arg as LegacyTextInputMethodRequest
                val textValue = first as TextFieldValue
                val handle = (second as LegacyPlatformTextInputServiceAdapter).a
                val offsetMapping = third as ImeOptions
                val itemState = fourth as app.ui.ActionHandler
                val onValueChange = fifth as (TextFieldValue) -> Unit
                // Overwrites the scope's fields with this call's values on every invocation.
                scope.h = textValue
                scope.i = offsetMapping
                scope.c = itemState
                scope.d = onValueChange
                // A null handle sets e, f and g to null together instead of leaving earlier
                // values.
                scope.e = handle?.o
                scope.f = handle?.p
                // g is looked up from the handle through i2.f_2.i with key j2.w1_2.q and then
                // cast, so a result of another type fails here.
                scope.g = if (handle != null) i2.f_2.i(handle, j2.w1_2.q) else null
                return Unit
            }
            8 -> {
                // The root graph: signIn, main and pin go through SecurityNavGraphBuilder; the
                // other account routes take the email from their path or query.
                val builder = arg as NavGraphBuilder
                val viewModel = first as AuthViewModel
                val controller = third as NavHostController
                val authState = mutableStateOf(fourth as AuthUiState)
                val securityState = mutableStateOf(second as SecurityUiState)
                builder.composable("signIn") { SecurityNavGraphBuilder(authState, viewModel, controller, 2)(this, it) }
                builder.composable("signUp") { SignUpScreen(controller) }
                builder.composable("verifyEmail/{email}") {
                    AuthHelpers.ViewModelHost(
                        it.arguments?.getString("email").orEmpty(),
                        SignInNavigationAction(controller, 0),
                        SecurityNavigationAction(viewModel, controller, 5),
                    )
                }
                builder.composable(
                    "forgotPassword?email={email}",
                    listOf(navArgument("email") { type = NavType.StringType; defaultValue = "" }),
                ) {
                    ForgotPasswordScreen(
                        it.arguments?.getString("email").orEmpty(),
                        NavigationRoutes(controller, 7),
                        SignInNavigationAction(controller, 2),
                    )
                }
                builder.composable("resetPassword/{email}") {
                    ViewModelContent(
                        it.arguments?.getString("email").orEmpty(),
                        SignInNavigationAction(controller, 0),
                        SignInNavigationAction(controller, 2),
                    )
                }
                builder.composable("pin") { SecurityNavGraphBuilder(securityState, viewModel, controller, 1)(this, it) }
                builder.composable("main") { SecurityNavGraphBuilder(authState, viewModel, controller, 0)(this, it) }
                return Unit
            }
            else -> {
                // Any kind not matched above lands here. arg must be a Number and is truncated to
                // Int.
                val entryId = (arg as Number).toInt()
                val currentState = second as MutableState<Any?>
                val spacing = t0.n2_2.a
                // The flag flips before the load is started, once per call, so two calls bring it
                // back to its first value.
                currentState.setValue(!(currentState.getValue() as Boolean))
                // ig.z_2.q receives the scope from first and a LoadDataCoroutine carrying entryId
                // and the values from third, fourth and fifth.
                ig.z_2.q(
                    first as CoroutineScope,
                    null,
                    LoadDataCoroutine(third as LazyListState, entryId, fourth as IntRange, fifth as CalendarMonth, null),
                    3,
                )
                return Unit
            }
        }
    }
}
