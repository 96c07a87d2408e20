/*
 * Builds the order sheet's submit button as a composable lambda object with two configurations,
 * one per constructor. Each constructor records its configuration in kind and stores its inputs in
 * shared fields, so offering, task and buffer are loosely typed and invoke casts them back to the
 * type that constructor took. On composition, invoke renders a Material3 Button whose click
 * handler is an OrderMeta built from the same stored states and service client. The handler
 * receives the caller's own MutableState objects, not copies of their values.
 */
package app.chat

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.data.dto.ServiceOfferingDto
import app.device.ui.DeviceActionTask
import kotlinx.coroutines.CoroutineScope

class OrderSheetContent : @Composable () -> Unit {
    // 0: button enabled only while isVisible is false; 1: always enabled, label depends on isUrgent
    private val kind: Int
    /**
     * Passed unchanged to the click handler in both configurations; in configuration 1 it also
     * feeds the button label.
     */
    private val isUrgent: Boolean
    private val scope: CoroutineScope
    /**
     * In configuration 0 invoke reads this as a Boolean to compute enabled, so the cast throws if
     * it holds anything else.
     */
    private val isVisible: MutableState<*>
    private val nameState: MutableState<*>
    private val service: ServiceClient
    /**
     * Holds a ServiceOfferingDto for kind 0 and a String for kind 1; invoke casts it back to
     * match.
     */
    private val offering: Any
    private val phoneState: MutableState<*>
    private val addressState: MutableState<*>
    private val noteState: MutableState<*>
    private val statusState: MutableState<*>
    /**
     * A MutableIntState for kind 0, which invoke casts back; for kind 1 it is any MutableState and
     * passes through uncast.
     */
    private val buffer: MutableState<*>
    private val sheetState: MutableState<*>
    /**
     * A DeviceActionTask for kind 0 and a MutableState for kind 1.
     */
    private val task: Any

    /**
     * Configuration 0: takes the offering as a DTO, a device task and an integer state for buffer.
     */
    constructor(
        scope: CoroutineScope,
        isVisible: MutableState<*>,
        nameState: MutableState<*>,
        phoneState: MutableState<*>,
        addressState: MutableState<*>,
        noteState: MutableState<*>,
        isUrgent: Boolean,
        service: ServiceClient,
        offering: ServiceOfferingDto,
        task: DeviceActionTask,
        statusState: MutableState<*>,
        buffer: MutableIntState,
        sheetState: MutableState<*>,
    ) {
        this.kind = 0
        this.scope = scope
        this.isVisible = isVisible
        this.nameState = nameState
        this.phoneState = phoneState
        this.addressState = addressState
        this.noteState = noteState
        this.isUrgent = isUrgent
        this.service = service
        this.offering = offering
        this.task = task
        this.statusState = statusState
        this.buffer = buffer
        this.sheetState = sheetState
    }

    /**
     * Configuration 1: the parameter order differs from the first constructor, the offering is a
     * plain String, and task and buffer are generic states.
     */
    constructor(
        isUrgent: Boolean,
        scope: CoroutineScope,
        isVisible: MutableState<*>,
        nameState: MutableState<*>,
        service: ServiceClient,
        offering: String,
        phoneState: MutableState<*>,
        addressState: MutableState<*>,
        noteState: MutableState<*>,
        statusState: MutableState<*>,
        sheetState: MutableState<*>,
        task: MutableState<*>,
        buffer: MutableState<*>,
    ) {
        this.kind = 1
        this.isUrgent = isUrgent
        this.scope = scope
        this.isVisible = isVisible
        this.nameState = nameState
        this.service = service
        this.offering = offering
        this.phoneState = phoneState
        this.addressState = addressState
        this.noteState = noteState
        this.statusState = statusState
        this.sheetState = sheetState
        this.task = task
        this.buffer = buffer
    }

    @Composable
    override fun invoke() {
        // Only 0 and 1 are ever assigned by the constructors, so the else branch is configuration
        // 1. It sets no enabled argument, so that button keeps Button's default enabled state.
        when (kind) {
            // With isVisible true, enabled is false; with false, the button can be clicked.
            0 -> Button(
                onClick = OrderMeta(
                    scope,
                    isVisible,
                    nameState,
                    phoneState,
                    addressState,
                    noteState,
                    isUrgent,
                    service,
                    offering as ServiceOfferingDto,
                    task as DeviceActionTask,
                    statusState,
                    buffer as MutableIntState,
                    sheetState,
                ),
                enabled = !(isVisible.value as Boolean),
                content = ButtonContents.label,
            )
            else -> Button(
                onClick = OrderMeta(
                    isUrgent,
                    scope,
                    isVisible,
                    nameState,
                    service,
                    offering as String,
                    phoneState,
                    addressState,
                    noteState,
                    statusState,
                    sheetState,
                    task as MutableState<*>,
                    buffer,
                ),
                content = ButtonLabel(0, isUrgent),
            )
        }
    }
}
