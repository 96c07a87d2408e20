package j0

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import kotlin.jvm.internal.Ref

/**
 * j0.a1_2 = the command lambda of TextFieldKeyInput.process (TextFieldKeyInput$process$2), built
 * for [command] as its compiled form numbers it: KeyCommand ordinal + 1.
 */
@Suppress("UNCHECKED_CAST")
internal fun a1_2(command: Int, ctx: TextFieldKeyInput, consumed: Ref.BooleanRef): (TextFieldPreparedSelection) -> Unit =
    Class.forName("androidx.compose.foundation.text.TextFieldKeyInput\$process\$2")
        .getDeclaredConstructor(KeyCommand::class.java, TextFieldKeyInput::class.java, Ref.BooleanRef::class.java)
        .also { it.isAccessible = true }
        .newInstance(KeyCommand.entries[command - 1], ctx, consumed) as (TextFieldPreparedSelection) -> Unit
