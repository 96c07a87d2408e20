/*
 * Supplies the body of a column-scoped sheet section holding a single OptionSelector, built from
 * either levelRange or CALIBRATION_DAY_OPTIONS. The choice goes to a DeviceParamUpdateLambda that
 * shares this object's view model, device and both state holders, so that lambda updates the
 * sheet's flags; the ColumnScope argument itself is not used.
 */
package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto
import java.util.Locale

class DeviceInfoSheetLambda3(
    private val kind: Int,
    private val calculator: DeviceViewModel,
    private val device: DeviceDto,
    private val selectionState: MutableState<Boolean>,
    private val valueState: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Kind 0 pairs with update kind 4; any other kind uses update kind 5 and formats each
        // option with Locale.US to two decimals, so 1.5 shows as "1.50" with a dot under every
        // device locale.
        when (kind) {
            0 -> OptionSelector(
                options = levelRange.map { it.toString() },
                placeholder = "Выберите",
                onSelect = DeviceParamUpdateLambda(
                    kind = 4,
                    calculator = calculator,
                    device = device,
                    selectionState = selectionState,
                    valueState = valueState,
                ),
            )
            else -> OptionSelector(
                options = CALIBRATION_DAY_OPTIONS.map { String.format(Locale.US, "%.2f", it) },
                placeholder = "Выберите",
                onSelect = DeviceParamUpdateLambda(
                    kind = 5,
                    calculator = calculator,
                    device = device,
                    selectionState = selectionState,
                    valueState = valueState,
                ),
            )
        }
    }
}
