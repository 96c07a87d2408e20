/*
 * Wraps one of three composable bodies in a single invokable object. Each constructor records a
 * variant tag and stores its arguments in shared untyped slots. invoke switches on that tag and
 * casts each slot back to the type that constructor took. A slot therefore holds a different kind
 * of value per variant, so the casts only succeed when the tag and the slot contents come from the
 * same constructor.
 */
package app.device.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.device.wizard.DeviceOptionRow
import app.ui.ActionHandler
import app.ui.fields.LabeledValueRow
import app.ui.input.FieldAction

class CardContentLambda {
    /**
     * Variant tag written once by the constructor used: 0, 1 or 2. invoke sends every value other
     * than 0 and 1 to the container branch.
     */
    private val value: Int

    // Slots shared by the three variants.
    private val title: Any?
    private val subtitle: Any?
    private val selected: Boolean
    private val handler: Any?

    @Composable
    operator fun invoke() {
        when (value) {
            0 -> {
                DeviceOptionRow(title as String, selected, subtitle as DeviceDto, handler as ActionHandler)
            }
            1 -> {
                LabeledValueRow(title as String, subtitle as String, selected, handler as FieldAction)
            }
            else -> {
                // For tag 2 the slots are read back as interaction source, colors and shape,
                // matching how the third constructor filled title, subtitle and handler.
                OutlinedTextFieldDefaults.Container(
                    enabled = selected,
                    isError = false,
                    interactionSource = title as InteractionSource,
                    modifier = Modifier,
                    colors = subtitle as TextFieldColors,
                    shape = handler as Shape,
                )
            }
        }
    }

    constructor(title: String, selected: Boolean, device: DeviceDto, handler: ActionHandler, changed: Int) {
        value = 0
        this.title = title
        this.selected = selected
        this.subtitle = device
        this.handler = handler
    }

    constructor(title: String, subtitle: String, selected: Boolean, action: FieldAction, changed: Int) {
        value = 1
        this.title = title
        this.subtitle = subtitle
        this.selected = selected
        this.handler = action
    }

    /**
     * The generic slot names do not describe what this constructor stores in them. title takes the
     * interaction source, subtitle the colors and handler the shape.
     */
    constructor(selected: Boolean, interactionSource: InteractionSource, colors: TextFieldColors, shape: Shape) {
        value = 2
        this.selected = selected
        this.title = interactionSource
        this.subtitle = colors
        this.handler = shape
    }
}
