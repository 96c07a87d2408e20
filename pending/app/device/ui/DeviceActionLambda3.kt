/*
 * Composable callback that stores the arguments for one action item and renders it through one of
 * two composables picked by mode. Mode 0 calls CharCase.ActionItem, and any other mode calls
 * DeviceActionRow. The caller's changed argument is ignored, and the stored flags are passed on
 * with bit 1 set through updateChangedFlags.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.actions.DeviceActionRow
import app.support.CharCase

class DeviceActionLambda3 private constructor(
    private val mode: Int,
    private val title: String,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onAction: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Fixes mode 0, so onAction is later cast back to DeviceActionFunction.
     */
    constructor(
        title: String,
        enabled: Boolean,
        visible: Boolean,
        onAction: DeviceActionFunction,
        changed: Int,
    ) : this(0, title, enabled, visible, onAction, changed)

    /**
     * Takes the same values in a different parameter order and fixes mode 1 for DeviceActionRow.
     */
    constructor(
        enabled: Boolean,
        title: String,
        visible: Boolean,
        onAction: () -> Any?,
        changed: Int,
    ) : this(1, title, enabled, visible, onAction, changed)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> CharCase.ActionItem(
                title,
                enabled,
                visible,
                onAction as DeviceActionFunction,
                composer,
                updateChangedFlags(this.changed or 1),
            )
            else -> DeviceActionRow(
                enabled,
                title,
                visible,
                onAction,
                composer,
                updateChangedFlags(this.changed or 1),
            )
        }
    }
}
