package app.device.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.device.codec.AddressSuggestApi
import app.di.AppContainer
import app.ui.screens.ConfirmDialog
import app.ui.screens.TimePickerDialog

// Members that DeviceWizardScreen calls under R8 names: ag.a_2.b = ConfirmDialog (the stage-duration
// editor), ag.a_2.d = TimePickerDialog (the regeneration time), and the container's address
// suggestion service (e) that the address step's suggester is built from.

private val confirmDialog: @Composable (() -> Any?, String, () -> Any?, @Composable () -> Unit) -> Unit =
    { onDismiss, title, onPrimary, content ->
        ConfirmDialog(onDismiss = { onDismiss() }, title = title, onPrimary = { onPrimary() }, content = content)
    }

private val timePickerDialog: @Composable (Int, Int, () -> Any?, (Any?, Any?) -> Any?) -> Unit =
    { hour, minute, onDismiss, onConfirm -> TimePickerDialog(hour, minute, { onDismiss() }, { h, m -> onConfirm(h, m) }) }

/** ConfirmDialog in compiled form; the primary text and enabled flag (default bits 2 and 3) keep their defaults. */
@Suppress("UNUSED_PARAMETER")
internal fun ag.a_2.b(
    onDismiss: () -> Any?, title: String, primaryText: String?, primaryEnabled: Boolean, onPrimary: () -> Any?,
    content: Any, composer: Composer, changed: Int, defaults: Int,
) = unchecked<(() -> Any?, String, () -> Any?, Any, Composer, Int) -> Unit>(confirmDialog)(
    onDismiss, title, onPrimary, content, composer, changed and 0xf
)

internal fun ag.a_2.d(hour: Int, minute: Int, onDismiss: () -> Any?, onConfirm: (Any?, Any?) -> Any?, composer: Composer, changed: Int) =
    unchecked<(Int, Int, () -> Any?, (Any?, Any?) -> Any?, Composer, Int) -> Unit>(timePickerDialog)(hour, minute, onDismiss, onConfirm, composer, changed)

// A plain checkcast: a cast to a function type would also check the arity, which a ComposableLambda fails.
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(f: Any): T = f as T

internal fun AppContainer.e(): AddressSuggestApi = serviceLocator.retrofit.create(AddressSuggestApi::class.java)
