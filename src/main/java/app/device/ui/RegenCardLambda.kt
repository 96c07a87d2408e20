package app.device.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto
import components.AppCard
import kotlin.jvm.internal.Lambda

/** Slot of the regeneration sequence that feeds the brine (slow rinse); cancelling there goes through the quick rinse. */
private const val BRINE_SLOT = 1

private val card: @Composable (RegenCardLambda) -> Unit = { it.Card() }

/**
 * The valve's regeneration item of DeviceScreenLazyContent, with DeviceDetails' values under the
 * names it passes them: the regeneration card (start, or cancel of the running one; during the
 * brine stage the cancel goes through the quick rinse), the quick rinse and salt tank fill, the
 * usage history ([selectedBoard]) and the homing. The buttons only open DeviceDetails' dialogs; the
 * start opens its regeneration start ([secondState]).
 */
@Suppress("unused")
class RegenCardLambda(
    /** The salt-column rinse is asked for. */
    val isEditable: Boolean,
    /** A regeneration runs. */
    val isSaving: Boolean,
    /** The reloads while it runs. */
    val nameState: MutableState<Int>,
    val viewModelRef: DeviceViewModel,
    val deviceSnapshot: DeviceDto,
    /** The display's regeneration status. */
    val selectedRegenBySection5: Int?,
    /** The device is being updated. */
    val isAnyFieldEditing: Boolean,
    /** The screen is resumed. */
    val titleState: MutableState<Boolean>,
    val selectedBoard: DeviceHistoryLambda,
    /** The stage-cancel (reset) dialog. */
    val firstState: MutableState<Boolean>,
    /** The regeneration start dialog. */
    val secondState: MutableState<Boolean>,
    /** The cancel dialog. */
    val thirdState: MutableState<Boolean>,
    /** A manual cycle is being sent. */
    val fourthState: MutableState<Boolean>,
    /** The quick rinse dialog. */
    val fifthState: MutableState<Boolean>,
    /** The salt tank fill dialog. */
    val sixthState: MutableState<Boolean>,
    val seventhState: MutableState<Long?>,
    val eighthState: MutableState<Boolean>,
    /** The salt-column rinse runs. */
    val ninthState: MutableState<Boolean>,
    val appContext: Context,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (card as ComposableLambda).invoke(this, composer, 0)
    }

    @Composable
    fun Card() {
        val vm = viewModelRef
        val device = deviceSnapshot
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            AppCard(Modifier.fillMaxWidth()) {
                val cancelPending = vm.uiState.regenCancelPendingIds.contains(device.id)
                if (isSaving) {
                    val brineStage = device.display?.regenCurrentSlot == BRINE_SLOT
                    OutlinedButton(
                        onClick = { if (brineStage) firstState.value = true else thirdState.value = true },
                        enabled = !isAnyFieldEditing && !cancelPending,
                    ) { DialogButtonLambda.CANCEL_WITH_ICON_OUTLINED_BUTTON.invoke(this, currentComposer, 0) }
                } else {
                    Button(
                        onClick = { secondState.value = true },
                        enabled = !isAnyFieldEditing && device.online,
                    ) { DialogButtonLambda.START_WITH_ICON_BUTTON.invoke(this, currentComposer, 0) }
                }
            }
            // The rinse and salt fill are manual cycles: not while one is being sent or a
            // regeneration runs. A requested salt-column rinse is done by the quick rinse.
            val enabled = !fourthState.value && !isSaving && device.online
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(
                    onClick = {
                        if (isEditable) ninthState.value = true
                        fifthState.value = true
                    },
                    enabled = enabled,
                ) { DialogButtonLambda.QUICK_FLUSH_OUTLINED_BUTTON.invoke(this, currentComposer, 0) }
                OutlinedButton(onClick = { sixthState.value = true }, enabled = enabled) {
                    DialogButtonLambda.FILL_TANK_OUTLINED_BUTTON.invoke(this, currentComposer, 0)
                }
            }
            TextButton(onClick = selectedBoard) { DeviceScreenLambda.usageHistoryTitle(currentComposer, 0) }
            HomingItem(vm, device)
        }
    }

}
