/*
 * Combines interaction, pinning, focus-bounds and focus-target nodes as delegates and drives the
 * first three from focus events. An event that differs from the stored state does several things
 * in order: it launches a block when focused, invalidates semantics if attached, and emits Focus
 * or Unfocus on the interaction source. It then tells the bounds observer and pins or releases the
 * container, and only after that stores the new state. updateSource swaps the interaction source,
 * first closing any open focus on the old source. Semantics read focus from the stored state.
 */
package presence

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import focus.FocusEventListener
import focus.FocusRequestNode
import focus.FocusStatus
import focus.FocusTargetNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import layout.Pinnable
import nodes.LayoutCoordinator
import nodes.NodeCallback
import nodes.NodeGroup
import nodes.NodeUtils
import nodes.PositionAwareNode
import nodes.ReadObserver
import nodes.SemanticsProvider
import semantics.SemanticsAction
import semantics.SemanticsActionKeys
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import ui.LaunchedBlock

class PresenceController(source: MutableInteractionSource?) :
    NodeGroup(), FocusEventListener, SemanticsProvider, PositionAwareNode, FocusRequestNode {
    /**
     * Last state handled by onFocusEvent; null before the first event.
     */
    var focusState: FocusStatus? = null
    val interactionNode: PresenceLifecycleObserver
    val pinNode: ForegroundTracker
    val boundsNode: FocusBoundsNode

    /**
     * The first three delegates are kept in fields so onFocusEvent and onPositioned can reach them
     * directly; the focus target is delegated without a reference.
     */
    init {
        val interactions = PresenceLifecycleObserver()
        interactions.source = source
        delegate(interactions)
        interactionNode = interactions
        val pinning = ForegroundTracker()
        delegate(pinning)
        pinNode = pinning
        val bounds = FocusBoundsNode()
        delegate(bounds)
        boundsNode = bounds
        delegate(FocusTargetNode())
    }

    /**
     * Hands coordinates to the bounds node so they can be reported when focus arrives.
     */
    override fun onPositioned(coordinates: LayoutCoordinator) {
        boundsNode.onPositioned(coordinates)
    }

    fun updateSource(source: MutableInteractionSource?) {
        val interactions = interactionNode
        // An equal source leaves state alone. Otherwise an open Focus is closed on the old source
        // with tryEmit, which does not suspend, and focus is cleared so the new source starts
        // unfocused.
        if (interactions.source != source) {
            val previousSource = interactions.source
            if (previousSource != null) {
                val focus = interactions.focus
                if (focus != null) {
                    previousSource.tryEmit(FocusInteraction.Unfocus(focus))
                }
            }
            interactions.focus = null
            interactions.source = source
        }
    }

    override fun applySemantics(receiver: SemanticsConfig) {
        val state = focusState
        // A null state, before any event, reports unfocused.
        val focused = state != null && state.isFocused()
        SemanticsKeys.focused.setValue(receiver, focused)
        val action = NodeCallback(29, this)
        receiver.set(SemanticsActionKeys.focusAction, SemanticsAction(null, action))
    }

    override fun onFocusEvent(focusState: FocusStatus) {
        // Repeated events with an equal state are skipped, so interactions are not emitted twice.
        if (this.focusState != focusState) {
            val focused = focusState.isFocused()
            var pinned: Pinnable? = null
            if (focused) {
                nodeScope().launch(block = LaunchedBlock(this, null, 11))
            }
            if (isAttached) {
                NodeUtils.invalidateSemantics(this)
            }
            val interactions = interactionNode
            val source = interactions.source
            if (source != null) {
                // Any Focus still open is closed before a new one is emitted, so this path never
                // leaves two unmatched Focus interactions on the source.
                if (focused) {
                    val previous = interactions.focus
                    if (previous != null) {
                        interactions.emitInteraction(source, FocusInteraction.Unfocus(previous))
                        interactions.focus = null
                    }
                    val focus = FocusInteraction.Focus()
                    interactions.emitInteraction(source, focus)
                    interactions.focus = focus
                } else {
                    val previous = interactions.focus
                    if (previous != null) {
                        interactions.emitInteraction(source, FocusInteraction.Unfocus(previous))
                        interactions.focus = null
                    }
                }
            }
            val bounds = boundsNode
            // The observer is told only on a change. Losing focus sends null. Gaining focus sends
            // the coordinates only if they are set and their node is attached, otherwise nothing
            // is sent, though the flag below is still updated.
            if (focused != bounds.focused) {
                if (!focused) {
                    bounds.findObserver()?.onFocusedBoundsChanged(null)
                } else {
                    val coordinates = bounds.coordinates
                    if (coordinates != null && coordinates.node().isAttached) {
                        bounds.findObserver()?.onFocusedBoundsChanged(bounds.coordinates)
                    }
                }
                bounds.focused = focused
            }
            val pinning = pinNode
            // Focus gain pins the current container and focus loss releases it; container swaps
            // during focus are left to ForegroundTracker.
            if (focused) {
                // Reads the current pinnable container while observing its changes.
                val ref = Ref.ObjectRef<Pinnable?>()
                NodeUtils.observeReads(pinning, ReadObserver(ref, pinning, 21))
                val container = ref.element
                if (container != null) {
                    container.pin()
                    pinned = container
                }
                // Null when no container was found, so a later release has nothing to undo.
                pinning.pinnedItem = pinned
            } else {
                pinning.pinnedItem?.release()
                pinning.pinnedItem = null
            }
            // ForegroundTracker re-pins on read changes only while this flag is true.
            pinning.focused = focused
            this.focusState = focusState
        }
    }

    override fun autoInvalidate(): Boolean {
        return false
    }
}
