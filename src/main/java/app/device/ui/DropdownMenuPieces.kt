package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.device.codec.FilterCartridge

// The pieces DropdownMenuLambda kind 1 (the cartridge dropdown) builds, written from that call site.

/** Kind 12: the dropdown's trailing arrow, turned while the menu is open. */
class GuideScreenContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val expanded: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (trailingArrow as (Boolean, Composer, Int) -> Unit)(expanded.value, composer, 0)
    }
}

private val trailingArrow: @Composable (Boolean) -> Unit = ::TrailingArrow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TrailingArrow(expanded: Boolean) = ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)

object SingletonLambdas {
    /** The value change of a read-only field. */
    @JvmField val noOpValueChange: (String) -> Unit = {}
}

/** Closes the menu. */
class DismissMenuLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

/**
 * The menu's items, one a cartridge: picking one takes its id into the selection, its default capacity (whole
 * litres) into the resource text, and closes the menu.
 */
class DropdownItemsLambda(
    private val items: List<*>,
    private val selection: MutableState<String>,
    private val text: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (itemsContent as (DropdownItemsLambda, Composer, Int) -> Unit)(this, composer, 0)
    }

    @Composable
    internal fun Items() {
        for (item in items) {
            val cartridge = item as FilterCartridge
            DropdownMenuItem(
                text = { Text(cartridge.cartridgeName) },
                onClick = {
                    selection.value = cartridge.cartridgeId
                    text.value = cartridge.defaultCapacityLiters.toInt().toString()
                    expanded.value = false
                },
            )
        }
    }
}

private val itemsContent: @Composable (DropdownItemsLambda) -> Unit = ::MenuItems

@Composable
private fun MenuItems(items: DropdownItemsLambda) = items.Items()
