/*
 * Puts three different composable bodies behind one Function2<Composer, Int, Unit>, keeping their
 * arguments in four untyped slots plus a flag and a kind tag. Each public constructor fixes the
 * kind and the slot order, and invoke casts the slots back to the types its body needs, so the two
 * must stay in step. Kind 0 goes to CardReplaceDialog, kind 1 builds a button with a remembered
 * click handler, and any other kind goes to ScreenContainerSlot.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.device.codec.CharCaseFilter
import app.dialogs.CardReplaceDialog
import app.layout.ScreenContainerSlot
import app.layout.SlotAction

/**
 * Composable-контент для трёх мест вызова; kind выбирает тело:
 * 0 - диалог, 1 - кнопка с запомненным обработчиком нажатия, 2 - контейнер экрана.
 */
class ComposableContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val flag: Boolean,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : Function2<Composer, Int, Unit> {

    constructor(
        filter: CharCaseFilter,
        flag: Boolean,
        label: String,
        action: () -> Unit,
        device: DeviceActionLambda,
        changed: Int,
    ) : this(0, filter, flag, label, action, device)

    /**
     * The title goes into slot first and the label into slot second; invoke passes second, first,
     * third, so ScreenContainerSlot gets label, title, text in this parameter order.
     */
    constructor(
        label: String,
        title: String,
        text: String,
        flag: Boolean,
        action: SlotAction,
        changed: Int,
    ) : this(2, title, flag, label, text, action)

    /**
     * The three states go into slots first to third and the device into slot fourth, which is the
     * order the kind 1 branch reads them back.
     */
    constructor(
        flag: Boolean,
        device: DeviceActionLambda,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
    ) : this(1, state1, flag, state2, state3, device)

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            CardReplaceDialog(
                first as CharCaseFilter,
                flag,
                second as String,
                third as () -> Unit,
                fourth as DeviceActionLambda,
                composer,
                updateChangedFlags(3073),
            )
            return
        }

        if (kind == 1) {
            val device = fourth as DeviceActionLambda
            // Пропуск, если параметры не изменились.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The button gets the inverse of the stored flag: flag true passes false.
            val value = !flag
            val state1 = first as MutableState<*>
            val state2 = second as MutableState<*>
            val state3 = third as MutableState<*>
            composer.startReplaceGroup(1106022172)
            val deviceChanged = composer.changed(device)
            var stateHolder = composer.rememberedValue()
            // The holder is rebuilt only on the first composition (Composer.Empty) or when the
            // device differs from last time; the three states are not compared, so new state
            // objects with the same device keep the older holder.
            if (deviceChanged || stateHolder == Composer.Empty) {
                val created = ComposableContentLambdaHolder(
                    device,
                    state1,
                    state2,
                    state3,
                    8,
                )
                composer.updateRememberedValue(created)
                stateHolder = created
            }
            // The remembered holder must itself be a () -> Unit, because it is used directly as
            // the click handler.
            val onClick = stateHolder as () -> Unit
            // This closes the group opened above and must run before the button call on every
            // non-skipped path.
            composer.endReplaceGroup()
            t0.n4_2.l(
                onClick,
                null,
                value,
                null,
                null,
                null,
                ComposableLambdas.buttonContent,
                composer,
                805306368,
                506,
            )
            return
        }

        // Reached for kind 2 and for any kind other than 0 or 1.
        ScreenContainerSlot(
            second as String,
            first as String,
            third as String,
            flag,
            fourth as SlotAction,
            composer,
            updateChangedFlags(1),
        )
    }
}
