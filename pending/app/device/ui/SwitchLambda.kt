/*
 * Wraps a call to one of six composables as a (Composer, Int) -> Unit so it can be invoked later
 * with the arguments stored in the object. Each instance keeps two untyped arguments, a boolean
 * and the changed flags. When invoked, it casts the two arguments to the types that the chosen
 * branch needs and passes the flag straight through.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkout.CharCase
import app.checkout.ProductList
import app.checkout.SelectableItem
import app.device.ui2.ActionButton
import app.jobs.AppNavigation
import app.jobs.NavigationController
import app.navigation.Destination
import app.support.BluetoothPermissionSection
import java.io.Serializable

// Re-invokes one of several composables; `kind` picks which one.
public class SwitchLambda private constructor(
    public val kind: Int,
    public val first: Any?,
    public val second: Any?,
    public val flag: Boolean,
    public val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Always builds kind 4, the action-row branch, with the modifier stored first and the click
     * handler second.
     */
    public constructor(modifier: Modifier, onClick: () -> Unit, flag: Boolean, changedFlags: Int) : this(4, modifier, onClick, flag, changedFlags)
    /**
     * Only the argument order differs from the private constructor, and the caller's kind decides
     * which type the callback is later cast to.
     */
    public constructor(first: Any?, flag: Boolean, callback: Function<*>, changedFlags: Int, kind: Int) : this(kind, first, callback, flag, changedFlags)
    public constructor(flag: Boolean, first: Serializable, second: Any?, changedFlags: Int, kind: Int) : this(kind, first, second, flag, changedFlags)

    /**
     * The changed argument is never read. A first or second value of the wrong type for the kind
     * throws ClassCastException at the cast. The expression changedFlags or 1 sets bit 0, so
     * stored flags of 6 are passed on as 7.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                val label = this.first as String
                val onClick = this.second as () -> Unit
                ActionButton(label, this.flag, onClick, composer, x0.d_2.a0(this.changedFlags or 1))
            }
            1 -> {
                val route = this.first as SecurityRoute
                val sectionState = this.second as PermissionSectionState
                BluetoothPermissionSection(this.flag, route, sectionState, composer, x0.d_2.a0(this.changedFlags or 1))
            }
            2 -> {
                val label = this.first as String
                val onSelect = this.second as Function1<Any?, Unit>
                SelectableItem(label, this.flag, onSelect, composer, x0.d_2.a0(this.changedFlags or 1))
            }
            3 -> {
                val items = this.first as List<*>
                val onSelect = this.second as Function1<Any?, Unit>
                ProductList(items, this.flag, onSelect, composer, x0.d_2.a0(this.changedFlags or 1))
            }
            4 -> {
                val modifier = this.first as Modifier
                val onClick = this.second as () -> Unit
                CharCase.ActionRow(modifier, onClick, this.flag, composer, x0.d_2.a0(this.changedFlags or 1))
            }
            else -> {
                // Every kind outside 0 to 4, negative ones included, lands here and must carry a
                // Destination and a NavigationController.
                val destination = this.first as Destination
                val controller = this.second as NavigationController
                AppNavigation.NavigationHost(this.flag, destination, controller, composer, x0.d_2.a0(this.changedFlags or 1))
            }
        }
    }
}
