package app.marketplace.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.checkout.SelectableItemText
import app.marketplace.StoreDto

/** A store row's tap: app.checkout.StateUpdateLambda kind 2 (the store's id picked, the flag lowered). */
typealias StoreRowAction = app.checkout.StateUpdateLambda

private val storeRow: @Composable (StoreDto, () -> Unit) -> Unit = ::SelectableItemText

/** A store row (its name and address) in the compiled form DeviceListItems calls; [shown] has no part in the row. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun StoreRow(store: StoreDto, onClick: () -> Any?, shown: Boolean, composer: Composer, changed: Int, defaults: Int) =
    (storeRow as (StoreDto, () -> Any?, Composer, Int) -> Unit)(store, onClick, composer, changed and 0x7f)
