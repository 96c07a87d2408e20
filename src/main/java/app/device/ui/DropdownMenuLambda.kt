/*
 * A composable lambda whose invoke handles only the exposed-dropdown case. It casts its receiver
 * to ExposedDropdownMenuBoxScope, draws an anchored text field, and then draws the menu. The
 * menu's open flag is the MutableState pEmailParam. It is read during composition, and a dismiss
 * callback created once per composition holds it. The items, selection state and text state go to
 * DropdownItemsLambda for the menu body.
 */
package app.device.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Kind 0 renders the top bar actions; kind 1 renders the content of an exposed dropdown menu box.
 */
class DropdownMenuLambda private constructor(
    private val kind: Int,
    private val expanded: Boolean,
    private val viewModel: DeviceViewModel?,
    private val navigation: NavigationLambda?,
    private val menuState: MutableState<Boolean>?,
    private val pEmail: List<*>?,
    private val userResponse: String?,
    private val pEmailParam: MutableState<Boolean>?,
    private val selectionState: MutableState<String>?,
    private val textState: MutableState<String>?
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Creates kind 1; viewModel, navigation and menuState are left null.
     */
    constructor(
        pEmail: List<*>,
        expanded: Boolean,
        userResponse: String?,
        pEmailParam: MutableState<Boolean>,
        selectionState: MutableState<String>,
        textState: MutableState<String>
    ) : this(1, expanded, null, null, null, pEmail, userResponse, pEmailParam, selectionState, textState)

    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            else -> {
                // The receiver is typed Any, so this cast throws ClassCastException if invoke is
                // called outside an exposed dropdown menu box.
                val scope = receiver as ExposedDropdownMenuBoxScope
                val items = pEmail!!
                var current = changed
                // If the caller left the receiver's change bits (0x0E) unset, they are filled in
                // here: 0x04 if the scope changed, 0x02 if it did not.
                if ((current and 0x0E) == 0) {
                    current = current or if (composer.changed(scope)) 0x04 else 0x02
                }
                // With these bits, 0x12 under mask 0x5B means nothing changed, and the previous
                // output is reused.
                if ((current and 0x5B) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // menuAnchor is only reachable inside the box scope, which is why the scope
                    // must be the receiver here.
                    val modifier = with(scope) { Modifier.fillMaxWidth(1.0f).menuAnchor() }
                    // This is true only when the list has items and expanded is false. For
                    // example, three items with expanded false give true.
                    val isNotEmpty = items.isNotEmpty() && !expanded
                    val state = pEmailParam!!
                    val dropboxMenu = f1.b_2.b(
                        163059927,
                        GuideScreenContent(
                            12,
                            state
                        ),
                        composer
                    )

                    t0.d6_2.a(
                        userResponse, SingletonLambdas.noOpValueChange, modifier, isNotEmpty, true,
                        null, null, null, dropboxMenu, null, false, null, null, null, false,
                        0, 0, null, null, composer, 805330992, 0, 0, 8388064
                    )

                    // Reading state.value during composition makes this lambda recompose whenever
                    // the menu flag changes.
                    val menuExpanded = state.value
                    // The fixed group key keeps the remembered dismiss callback in a stable slot
                    // across recompositions.
                    composer.startReplaceableGroup(-469492326)
                    var remembered = composer.rememberedValue()
                    // DismissMenuLambda is created only on first composition. It keeps the same
                    // MutableState, so later recompositions reuse one callback instance.
                    if (remembered === Composer.Empty) {
                        remembered = DismissMenuLambda(0, state)
                        composer.updateRememberedValue(remembered)
                    }
                    val onDismiss = remembered as Function0<*>
                    composer.endReplaceableGroup()

                    // The last argument shifts the receiver's change bits three places into 0x70
                    // and ORs in 6. For example, current = 0x04 gives 0x26.
                    scope.ExposedDropdownMenu(
                        menuExpanded,
                        onDismiss,
                        null,
                        null,
                        false,
                        null,
                        0L,
                        0.0F,
                        0.0F,
                        f1.b_2.b(
                            2063368606,
                            DropdownItemsLambda(items, selectionState!!, textState!!, state, 0),
                            composer
                        ),
                        composer,
                        48,
                        6 or (current shl 3 and 112)
                    )
                }
            }
        }
    }
}
