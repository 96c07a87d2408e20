package b0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.CartState
import kotlin.jvm.internal.Lambda

private val errorRow: @Composable (String) -> Unit = { message ->
    Text(message, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.error)
}

private val wifiEntry: @Composable (() -> Unit) -> Unit = { onClick ->
    TextButton(onClick = onClick) { app.device.ui.WifiScreens.wifiSettingsTitle() }
}

/**
 * b0.j2_2 = a merged lazy-list row lambda (kind, captured value) in compiled form. Kind 13 is the
 * catalog list's error message (CartListBuilder), the captured value being the screen state; kind 3
 * the device detail list's Wi-Fi setup entry (DeviceScreenLazyContent), the captured value opening it.
 */
class j2_2(private val kind: Int, private val captured: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            3 -> (wifiEntry as ComposableLambda).invoke(captured, composer as Composer, 0)
            13 -> (errorRow as (String, Composer, Int) -> Unit)((captured as CartState).error.orEmpty(), composer as Composer, 0)
            else -> throw IllegalArgumentException("b0.j2_2 has no kind $kind")
        }
        return Unit
    }
}
