/*
 * Holds the arguments of one AddressPicker call and replays that call when invoked as a (Composer,
 * Int) function. The arguments include the address list, the current selection, and the select,
 * dismiss, confirm, edit and delete callbacks.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.marketplace.CheckoutSavedAddress

internal class StoreItemLambda(private val items: List<CheckoutSavedAddress>, private val selected: CheckoutSavedAddress?, private val onSelect: (CheckoutSavedAddress) -> Unit, private val onDismiss: () -> Unit, private val title: String, private val onConfirm: () -> Unit, private val confirmLabel: String, private val onEdit: (CheckoutSavedAddress) -> Unit, private val enabled: Boolean, private val onDelete: (CheckoutSavedAddress) -> Unit, private val flags: Int, private val defaultFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only flags is altered: it gains bit 1 before updateChangedFlags. defaultFlags and every
        // other value are forwarded unchanged.
        AddressPicker(this.items, this.selected, this.onSelect, this.onDismiss, this.title, this.onConfirm, this.confirmLabel, this.onEdit, this.enabled, this.onDelete, composer, updateChangedFlags(this.flags or 1), this.defaultFlags)
    }
}
