/*
 * Holds every argument of one OutlinedTextFieldCompose.textField call and replays that call each
 * time it is invoked with a composer. The fifteen stored values go to the composable unchanged and
 * in constructor order, so a replay gets exactly the inputs that were captured.
 */
package app.input

import app.graphics.Brush
import app.interaction.InteractionSource
import app.modifier.Modifier
import app.runtime.ComposeDefaults
import app.runtime.Composer
import app.text.TextAttributes
import app.textinput.TextInputState
import app.textinput.TextTransformation
import app.ui.compose.BottomSheetContent

/**
 * Calls the text field composable again with the captured arguments.
 */
class ForwardingLambda2(
    val node: TextInputState?,
    val onValueChange: ((Any?) -> Any?)?,
    val modifier: Modifier?,
    val singleLine: Boolean,
    val textStyle: TextAttributes?,
    val keyboardSettings: KeyboardSettings?,
    val keyboardActionSet: KeyboardActionSet?,
    val readOnly: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val transformation: TextTransformation?,
    val onTextLayout: ((Any?) -> Any?)?,
    val interactionSource: InteractionSource?,
    val cursorBrush: Brush?,
    val decorationBox: BottomSheetContent?,
    flags: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A null first argument becomes a null composer; any other non-Composer value throws
        // ClassCastException.
        val composer = p1 as Composer?
        (p2 as Number).toInt()
        // The flags given to the replayed call always come from ComposeDefaults.updateFlags(1).
        val updatedFlags = ComposeDefaults.updateFlags(1)
        // Arguments must stay in the composable's parameter order, since several share a type and
        // a swap would still compile.
        OutlinedTextFieldCompose.textField(
            node,
            onValueChange,
            modifier,
            singleLine,
            textStyle,
            keyboardSettings,
            keyboardActionSet,
            readOnly,
            maxLines,
            minLines,
            transformation,
            onTextLayout,
            interactionSource,
            cursorBrush,
            decorationBox,
            composer,
            updatedFlags,
        )
        // Returns Unit so the caller always gets a value.
        return Unit
    }
}
