package app.device.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/** t0.n4_2.a (AlertDialog) as the wizard calls it: R8 dropped the second $changed there. */
internal fun t0.n4_2.a(
    onDismissRequest: Function0<*>, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, title: Any?,
    text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
    textContentColor: Long, tonalElevation: Float, properties: DialogProperties?, composer: Composer,
    changed: Int, default: Int,
) = a(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
    titleContentColor, textContentColor, tonalElevation, properties, composer, changed, 0, default)
