/*
 * Bundles many unrelated small actions behind one zero-argument function: caseIndex picks the
 * branch, and that branch casts receiver and argument to the types it needs. A mismatched pair
 * therefore fails with a cast exception only when invoke runs, not when the object is built.
 * Branches 0–22 work on Compose runtime, layout, text, accessibility and kotlinx.serialization
 * objects, and most of them read or write state held by those objects. Branches 23–28 and the
 * final else act on screen-level stores: they validate form state, write an error or loading flag,
 * and launch work in the store's coroutine scope. Every caseIndex above 28 runs the final else
 * branch.
 */
package i2

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import app.auth.SecurityNavigationAction
import app.auth.SignInNavigationAction
import app.auth3.BiometricPromptHelper
import app.auth3.ForgotPasswordUiState
import app.auth3.AddressFieldStore
import app.auth3.InvokeCallbackAction
import app.auth3.NameFieldStore
import app.auth3.PhoneFieldStore
import app.auth3.PinUiState
import app.auth3.ResetPasswordUiState
import app.auth3.CityFieldStore
import app.auth3.SignInUiState
import app.auth3.StringCallback
import app.device.ui.DeviceActionsContinuation
import app.device.ui.NavigationRoutes
import app.marketplace.StoreAdminOrderDto
import app.network.NetworkMonitor
import app.push2.PushActionLambda
import com.garvabex.app.MainActivity
import kotlin.jvm.internal.Ref
import t0.a8_2
import t0.w4_2
import t0.x3_2
import androidx.activity.result.ActivityResultLauncher
import androidx.collection.ScatterSet
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.OwnerScope
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TailModifierNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.navigation.NavHostController
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializerCache
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Lambda body for a multi-case action. The case index selects the behaviour.
 */
class h0_2(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any {

    /**
     * Puts the node in receiver and the Ref in argument. That is the order expected by the
     * branches that fill a Ref from a node: 12 casts receiver to FocusTargetNode, 21 to
     * CompositionLocalConsumerModifierNode.
     */
    constructor(ref: Ref.ObjectRef<*>, node: Modifier.Node, caseIndex: Int) : this(caseIndex, node, ref)

    /**
     * Most branches return Unit. Branches 6 and 13 always return true. Branch 7 returns the result
     * of AndroidComposeView.e, and branches 10, 15, 16 and 20 return a computed Offset,
     * serializer, descriptor or map, so callers must know which case they built.
     */
    override fun invoke(): Any {
        val unit = Unit
        when (caseIndex) {
            0 -> {
                // Precondition: configRef.element must already hold a SemanticsConfiguration,
                // unless the first semantics node reached returns true from J(). Otherwise the
                // cast on the v0() or i0 path fails on null.
                val nodes = (receiver as LayoutNode).w
                val configRef = argument as Ref.ObjectRef<Any?>
                // The whole walk is skipped when the chain's aggregate d field lacks the 8 bit, so
                // no node is visited at all.
                if ((nodes.f.d and 8) != 0) {
                    var node: Modifier.Node? = nodes.e as TailModifierNode
                    while (node != null) {
                        // Only nodes whose own c_3 has the 8 bit are searched; the others are
                        // passed over by following e.
                        if ((node.c_3 and 8) != 0) {
                            var current: Modifier.Node? = node
                            var stack: MutableVector<Modifier.Node>? = null
                            // Depth-first search inside one chain node. It descends into
                            // DelegatingNode children and ends when f_2.f returns null for the
                            // stack.
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    val semanticsNode = current
                                    // When J() is true, the Ref is replaced by a fresh
                                    // configuration with c set. Later nodes in this walk then
                                    // write into that new object instead of the one passed in.
                                    if (semanticsNode.J()) {
                                        val config = SemanticsConfiguration()
                                        configRef.element = config
                                        config.c = true
                                    }
                                    // The b flag is set on whatever configuration the Ref holds at
                                    // this moment, which may be the one just created above.
                                    if (semanticsNode.v0()) {
                                        (configRef.element as SemanticsConfiguration).b = true
                                    }
                                    // Each semantics node contributes to the current
                                    // configuration, so several nodes can merge into one
                                    // configuration object.
                                    semanticsNode.i0(configRef.element as SemanticsConfiguration)
                                } else if ((current.c_3 and 8) != 0 && current is DelegatingNode) {
                                    // Counts the delegated children that carry the 8 bit. The
                                    // first one becomes current; from the second on, both current
                                    // and each further child go onto the stack. Example: three
                                    // matching children leave current null and push all three.
                                    var child: Modifier.Node? = current.o
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c_3 and 8) != 0) {
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                // The stack is created only when a second match
                                                // appears, with room for 16 entries.
                                                if (stack == null) {
                                                    stack = z0.d_2(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (current != null) {
                                                    stack.a(current)
                                                    current = null
                                                }
                                                stack.a(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // a single matching child is visited directly
                                    if (count == 1) continue
                                }
                                // Reached after a semantics node, a non-matching node, or a
                                // delegate with zero or several matches. It resumes from the
                                // stack, and a null result ends the search for this chain node.
                                current = f_2.f(stack)
                            }
                        }
                        // Moves to the next chain node through its e link, after the inner search
                        // has finished.
                        node = node.e
                    }
                }
                return unit
            }
            1 -> {
                val owner = receiver as LayoutNodeLayoutDelegate
                val delegate = owner.a().n
                // Uses the placement scope from the delegate's n when it exists; otherwise it
                // falls back to the placementScope of the AndroidComposeView reached through
                // l0_2.a.
                val scope = delegate?.i ?: (l0_2.a(owner.a) as AndroidComposeView).placementScope
                val placement = argument as LayoutNodeLayoutDelegate.MeasurePassDelegate
                val layerBlock = placement.A
                val placeable = owner.a()
                val offset = placement.B
                val zIndex = placement.C
                g2.u0_2.a(scope, placeable)
                // Places at the stored offset B combined with the placeable's e through
                // IntOffset.c, with the stored z-index and layer block. g2.u0_2.a is called with
                // the scope and placeable first.
                placeable.q0(IntOffset.c(offset, placeable.e), zIndex, layerBlock)
                return unit
            }
            2 -> {
                val callback = (receiver as OwnerScope).a.j()
                // When the owner scope's j() gives no callback, nothing happens.
                if (callback != null) {
                    callback.invoke(t0_2(argument as LookaheadCapablePlaceable))
                }
                return unit
            }
            3 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as StoreAdminOrderDto).id)
                return unit
            }
            4 -> {
                // Builds the route from the order id. An id of 42 gives "order_detail/42"; the
                // remaining arguments are passed as null and 6.
                c5.y_2.j(receiver as NavHostController, "order_detail/" + (argument as StoreAdminOrderDto).id, null, 6)
                return unit
            }
            5 -> {
                val newValue = receiver as TextFieldValue
                val selection = newValue.b
                val state = argument as MutableState<Any?>
                // The state is written only when the selection range or the c field differs from
                // the stored value. Writing an equal value is skipped.
                if (!TextRange.a(selection, (state.value as TextFieldValue).b)
                    || newValue.c != (state.value as TextFieldValue).c
                ) {
                    state.value = newValue
                }
                return unit
            }
            6 -> {
                val action = (receiver as LegacyTextFieldState).u
                val imeAction = (argument as ImeOptions).e
                action.invoke(x2.o_2(imeAction))
                // Always reports the IME action as handled, whatever the wrapped action does.
                return true
            }
            7 -> return AndroidComposeView.e(receiver as AndroidComposeView, argument as KeyEvent)
            8 -> {
                val handler = receiver as AndroidComposeView
                val group: ViewGroup = handler.androidViewsHandler
                val view = argument as AndroidViewHolder
                group.removeViewInLayout(view)
                val layoutNodeToHolder = handler.androidViewsHandler.layoutNodeToHolder
                // The removed layout node, looked up by the holder, becomes the key for the
                // reverse map, so this removal must happen before the next line.
                val layoutNode = handler.androidViewsHandler.holderToLayoutNode.remove(view)
                layoutNodeToHolder.remove(layoutNode)
                // Resets the view's accessibility importance to auto (0) after it leaves the
                // handler.
                view.setImportantForAccessibility(0)
                return unit
            }
            9 -> {
                val delegate = argument as AndroidComposeViewAccessibilityDelegateCompat
                val observation = receiver as ScrollObservationScope
                val horizontal = observation.e
                val vertical = observation.f
                val oldHorizontal = observation.c
                val oldVertical = observation.d
                // A delta is the current value from the provider minus the last stored value, and
                // 0 when either is missing. Example: stored 100 and now 130 gives deltaX 30.
                val deltaX: Float = if (horizontal != null && oldHorizontal != null) {
                    ((horizontal.a as Function0<*>).invoke() as Number).toFloat() - oldHorizontal
                } else 0.0F
                val deltaY: Float = if (vertical != null && oldVertical != null) {
                    ((vertical.a as Function0<*>).invoke() as Number).toFloat() - oldVertical
                } else 0.0F
                // Accessibility bounds and scroll records are refreshed only when something
                // actually moved on either axis.
                if (deltaX != 0.0F || deltaY != 0.0F) {
                    val virtualId = delegate.F(observation.a)
                    val focused = delegate.u().f(delegate.n)
                    if (focused != null) {
                        // An IllegalStateException while computing the focused node's screen
                        // bounds is swallowed, and the code goes on to invalidate.
                        try {
                            val nodeInfo = delegate.o
                            if (nodeInfo != null) {
                                val rect: Rect = delegate.l(focused)
                                nodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    // Invalidates the view held in d after any movement, even when the scrolled
                    // node is not found below.
                    delegate.d.invalidate()
                    val target = delegate.u().f(virtualId)
                    if (target != null) {
                        val semanticsNode = target.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // Records the current scroll axes under the virtual id in q and r,
                                // and then passes the layout node to A. This happens only when the
                                // node has semantics and a layout node.
                                if (horizontal != null) delegate.q.i(virtualId, horizontal)
                                if (vertical != null) delegate.r.i(virtualId, vertical)
                                delegate.A(layoutNode)
                            }
                        }
                    }
                }
                // Stores the current values as the new baseline whether or not anything moved, so
                // the next delta is measured from here.
                if (horizontal != null) {
                    observation.c = (horizontal.a as Function0<*>).invoke() as Float?
                }
                if (vertical != null) {
                    observation.d = (vertical.a as Function0<*>).invoke() as Float?
                }
                return unit
            }
            10 -> {
                val manager = receiver as TextFieldSelectionManager
                val size = ((argument as MutableState<*>).value as IntSize).a
                // The value held in unspecified is returned whenever no magnifier position can be
                // computed: no position, no text, no handle, no layout, or a pointer too far from
                // the line.
                val unspecified = 9205357640488583168L
                var text: AnnotatedString? = null
                var center = unspecified
                val localPosition = manager.g()
                if (localPosition != null) {
                    val position = localPosition.a
                    val textState = manager.d
                    if (textState != null) {
                        text = textState.a.a
                    }
                    if (text != null && text.a.length != 0) {
                        val handle = manager.p.value
                        // A null handle gives -1, which leaves center unset. Otherwise the
                        // handle's ordinal is mapped through the switch table.
                        val handleCase = if (handle == null) -1 else n0.m0_2.`$SwitchMap$j0$b0_2`[handle.ordinal]
                        if (handleCase != -1) {
                            val packedOffset: Long
                            // Mapped cases 1 and 2 take the high 32 bits of the packed range
                            // j().b, case 3 takes the low 32 bits, and any other mapped value
                            // throws.
                            if (handleCase != 1 && handleCase != 2) {
                                if (handleCase != 3) {
                                    throw cc.m_2(5)
                                }
                                packedOffset = manager.j().b and 0xffffffffL
                            } else {
                                packedOffset = manager.j().b shr 32
                            }
                            val transformedOffset = packedOffset.toInt()
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val annotated = manager.d?.a?.a
                                if (annotated != null) {
                                    // The offset goes through the mapping in manager.b and is then
                                    // clamped to between 0 and the text length, so an end offset
                                    // past the text lands on the last position.
                                    val textOffset = zb.b_2.M(manager.b.p(transformedOffset), 0, annotated.a.length)
                                    val x = Offset.d(layoutResult.d(position))
                                    val layout = layoutResult.a
                                    val line = layout.e(textOffset)
                                    val paragraph = layout.b
                                    val lineStart = layout.f(line)
                                    val lineEnd = layout.g(line)
                                    // The pointer x is clamped to the horizontal span of the
                                    // handle's line, whichever of start and end is smaller.
                                    val clampedX = zb.b_2.L(x, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                                    // With a known width, a pointer more than half the width away
                                    // from the line hides the magnifier. Example: width 200, x 350
                                    // and line end 120 give a distance of 230, which is over 100,
                                    // so the result is unspecified.
                                    if (!IntSize.a(size, 0L) && Math.abs(x - clampedX) > (size shr 32).toInt() / 2) {
                                        center = unspecified
                                    } else {
                                        val top = paragraph.d(line)
                                        // The vertical center is the midpoint of the line's d and
                                        // b values. Example: d 40 and b 60 give 50.
                                        center = n0.e0_2.d(clampedX, (paragraph.b(line) - top) / 2 + top)
                                    }
                                }
                            }
                        }
                    }
                }
                return Offset(center)
            }
            11 -> {
                (receiver as CacheDrawModifierNode).p.invoke(argument as CacheDrawScope)
                return unit
            }
            12 -> {
                (argument as Ref.ObjectRef<Any?>).element = (receiver as FocusTargetNode).K0()
                return unit
            }
            13 -> {
                val sheetState = receiver as SheetState
                // The launch happens only when the sheet's confirm check accepts
                // PartiallyExpanded; the branch returns true either way.
                if (sheetState.b.d.invoke(SheetValue.PartiallyExpanded)) {
                    ig.z_2.q(argument as CoroutineScope, null, w4_2(sheetState, null, 5), 3)
                }
                return true
            }
            14 -> {
                val newValue = receiver as SnackbarData
                val holder = argument as x3_2
                // Acts only on a different snackbar. It stores a wrapped value through holder.b
                // and asks the scope's composition to handle that scope, when both exist.
                if (newValue != holder.a) {
                    mf.v_2.N0(holder.b, a8_2(newValue, 1))
                    val scope = holder.c
                    if (scope != null) {
                        val composition = scope.b
                        if (composition != null) {
                            composition.p(scope, null)
                        }
                    }
                }
                return unit
            }
            15 -> {
                // Builds the serializer through the cache's factory function for the given class
                // and returns it wrapped by tg.j.
                val serializer = ((receiver as SerializerCache<Any?>).b as Function1<Any?, Any?>)
                    .invoke(argument as KClass<*>) as KSerializer<*>
                return tg.j(serializer)
            }
            16 -> {
                val enumSerializer = receiver as EnumSerializer<*>
                val serialName = argument as String
                val values = enumSerializer.a
                val length = values.size
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, length)
                // Element names are added in the order of the enum values, so descriptor indices
                // match the values' positions.
                for (entry in values) {
                    descriptor.k(entry.name, false)
                }
                return descriptor
            }
            17 -> {
                val listener = receiver as AccessibilityManager.AccessibilityStateChangeListener
                val manager = argument as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.b
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The services-state listener exists only on API 33 and above, so it is removed
                // only there.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.c
                    if (servicesListener != null) {
                        u0.j0_2.b(manager, c.m_2.i(servicesListener))
                    }
                }
                return unit
            }
            18 -> {
                val state = receiver as AnchoredDraggableState<Any?>
                val anchors = state.o
                val anchor = state.d().d(argument)
                // A NaN position means the value has no anchor. The update through u0.s_2.a and
                // the h(null) reset then run only for values that have an anchor.
                if (!anchor.isNaN()) {
                    u0.s_2.a(anchors, anchor)
                    state.h(null)
                }
                // The target value is stored whether or not it had an anchor.
                state.g(argument)
                return unit
            }
            19 -> {
                (receiver as Channel<Any?>).j(argument)
                return unit
            }
            20 -> {
                val descriptor = receiver as SerialDescriptor
                val json = argument as Json
                val map = LinkedHashMap<String, Int>()
                // vg.j.k runs on the descriptor and Json before any names are collected.
                vg.j.k(descriptor, json)
                val count = descriptor.f()
                for (index in 0 until count) {
                    val annotations = descriptor.h(index) as Iterable<*>
                    val list = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) list.add(annotation)
                    }
                    // Names are taken only when exactly one JsonNames annotation is present. Zero or
                    // several yield none for that element.
                    val jsonNames = (if (list.size == 1) list[0] else null) as JsonNames?
                    if (jsonNames != null) {
                        val names = jsonNames.names()
                        if (names != null) {
                            for (name in names) {
                                // Chooses the wording of the error: "enum value" for a descriptor
                                // whose kind is rg.i_2.r, and "property" otherwise.
                                val kind = if (descriptor.e() == rg.i_2.r) "enum value" else "property"
                                // A name already in the map, whether from another element or
                                // repeated within the same element, throws. Example: elements 0
                                // and 2 both listing "a" throws while element 2 is being
                                // processed.
                                if (map.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + kind + " " + descriptor.g(index) +
                                        " is already one of the names for " + kind + " " +
                                        descriptor.g((mf.d0_2.A0(name, map) as Number).toInt()) + " in " + descriptor
                                    throw SerializationException(message)
                                }
                                // Maps each alternative name to the index of the element that
                                // declares it.
                                map[name] = index
                            }
                        }
                    }
                }
                // A descriptor with no alternative names yields mf.y_2.a instead of an empty
                // LinkedHashMap.
                return if (map.isEmpty()) mf.y_2.a else map
            }
            21 -> {
                (argument as Ref.ObjectRef<Any?>).element = f_2.i(receiver as CompositionLocalConsumerModifierNode, g2.t0_2.a)
                return unit
            }
            22 -> {
                // visits every occupied slot of the set's metadata groups
                val set = receiver as ScatterSet<*>
                val scope = argument as ControlledComposition
                val elements = set.b
                val metadata = set.a
                // The last metadata word is not treated as a group of its own. A metadata array of
                // size 1 gives -1 here, and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var group = metadata[groupIndex]
                        // A group is scanned only when this bitmask test differs from the
                        // constant; otherwise all of its slots are skipped together.
                        if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Gives 8 slots for every group before lastIndex and 7 for the group
                            // at lastIndex. Example: lastIndex 2 scans groups 0 and 1 fully and 7
                            // slots of group 2.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot whose low byte is below 128 is occupied. Its element
                                // index is group times 8 plus slot, so group 1 slot 3 reads
                                // element 11.
                                if ((0xffL and group) < 128L) {
                                    scope.w(elements[(groupIndex shl 3) + slot])
                                }
                                group = group shr 8
                            }
                            // Stops after the shorter final group, because only the group at
                            // lastIndex has fewer than 8 slots.
                            if (slotCount != 8) return unit
                        }
                        if (groupIndex == lastIndex) return unit
                        groupIndex++
                    }
                }
                return unit
            }
            // The education flag is saved before the location permission request starts, so it
            // stays set whatever the user chooses.
            23 -> {
                (receiver as SharedPreferences).edit().putBoolean("location_marketplace_education_shown", true).apply()
                (argument as ActivityResultLauncher<Any?>).y0(
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                )
                return unit
            }
            24 -> {
                val viewModel = receiver as NameFieldStore
                val routes = argument as NavigationRoutes
                val state = viewModel.uiState
                // The email is taken after passing through gg.i_2.c1, and only an empty result
                // counts as missing.
                val email = gg.i_2.c1(state.value.email).toString()
                if (email.isEmpty()) {
                    state.value = state.value.copy(isLoading = false, error = "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 email")
                } else {
                    state.value = state.value.copy(isLoading = true, error = null)
                    // The request runs in the store's lifecycle scope, with loading already set
                    // true and the previous error cleared.
                    ig.z_2.q(androidx.lifecycle.y0_2.h(viewModel), null, PushActionLambda(viewModel, email, routes, null, 2), 3)
                }
                return unit
            }
            25 -> {
                val viewModel = receiver as PhoneFieldStore
                val onSuccess = argument as SecurityNavigationAction
                val storedHash = viewModel.pinStorage.getPinHash()
                // Without a stored PIN hash, the success action runs without checking the entered
                // PIN.
                if (storedHash == null) {
                    onSuccess.invoke()
                } else {
                    val pin = viewModel.state.pin
                    // The entered PIN is hashed with hashPin and compared to the stored hash. On a
                    // mismatch an error is set and onSuccess does not run.
                    if (PhoneFieldStore.hashPin(pin) == storedHash) {
                        onSuccess.invoke()
                    } else {
                        viewModel.state = viewModel.state.copy(error = "\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 PIN")
                    }
                }
                return unit
            }
            26 -> {
                val activity = receiver as MainActivity
                val onSuccess = argument as SecurityNavigationAction
                // The success action is wrapped in InvokeCallbackAction, so it runs only through
                // the prompt's callback.
                BiometricPromptHelper.showBiometricPrompt(
                    activity,
                    "\u0412\u043e\u0439\u0442\u0438 \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435",
                    InvokeCallbackAction(onSuccess, 1),
                    StringCallback.ALTERNATE
                )
                return unit
            }
            27 -> {
                val viewModel = receiver as AddressFieldStore
                val navigation = argument as SignInNavigationAction
                val state = viewModel.uiState
                val value = state.value
                // An invalid form does nothing: no error is written and loading stays unchanged.
                if (value.isFormValid) {
                    state.value = value.copy(isLoading = true, error = null)
                    ig.z_2.q(androidx.lifecycle.y0_2.h(viewModel), null, PushActionLambda(viewModel, value, navigation, null, 3), 3)
                }
                return unit
            }
            // Passes the email from the sign-in state, after gg.i_2.c1, to the navigation routes.
            28 -> {
                (receiver as NavigationRoutes).invoke(gg.i_2.c1(((argument as State<*>).value as SignInUiState).email).toString())
                return unit
            }
            else -> {
                val viewModel = receiver as CityFieldStore
                val onSuccess = argument as SecurityNavigationAction
                val state = viewModel.uiState
                val email = gg.i_2.c1(state.value.email).toString()
                val password = gg.i_2.c1(state.value.password).toString()
                // Missing email or password is checked before connectivity, so an empty form never
                // reaches the network check.
                if (email.isEmpty() || password.isEmpty()) {
                    state.value = state.value.copy(error =
                        "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 email \u0438 \u043f\u0430\u0440\u043e\u043b\u044c")
                } else if (!viewModel.container.imageLoader.value.state.value) {
                    state.value = state.value.copy(error =
                        "\u041d\u0435\u0442 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043a \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0441\u0435\u0442\u044c \u0438 \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0441\u043d\u043e\u0432\u0430.")
                } else {
                    state.value = state.value.copy(isLoading = true, error = null)
                    // The sign-in continuation receives the email and password as read above,
                    // along with onSuccess.
                    ig.z_2.q(androidx.lifecycle.y0_2.h(viewModel), null, DeviceActionsContinuation(viewModel, email, password, onSuccess, null, 19), 3)
                }
                return unit
            }
        }
    }
}
