package deviceui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ComposeHelpers
import kotlin.jvm.internal.Lambda

private val backButton: @Composable (() -> Unit) -> Unit = { onBack ->
    IconButton(onClick = onBack, modifier = Modifier.padding(4.dp)) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
    }
}

/**
 * Blocks of ComposeHelpers.DeviceDialogHost. Kind 16 is the frame's content, a back button that
 * calls onBack; kind 17 is the restart block, which runs DeviceDialogHost again, forced.
 */
class BackActionLambda private constructor(
    private val kind: Int,
    private val onBack: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(if (kind == 16) 3 else 2), Function3<Any?, Composer, Int, Unit>, Function2<Composer, Int, Unit> {

    constructor(kind: Int, onBack: () -> Unit) : this(kind, onBack, 0)

    constructor(onBack: () -> Unit, changed: Int, kind: Int) : this(kind, onBack, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (backButton as (() -> Unit, Composer, Int) -> Unit)(onBack, composer, 0)
    }

    override fun invoke(composer: Composer, flags: Int) {
        ComposeHelpers.DeviceDialogHost(onBack, composer, runtime.updateChangedFlags(changed or 1))
    }
}
