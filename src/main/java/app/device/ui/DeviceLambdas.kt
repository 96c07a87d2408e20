package app.device.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto

private val deviceTitle: @Composable (Any?) -> Unit = { value ->
    Text((value as? DeviceDto)?.name ?: value?.toString().orEmpty())
}

/**
 * Composable slots of the device screen that read one state holder, by [kind]:
 * 14 = the top bar title, the name of the device the state holds.
 */
class DeviceLambdas(private val kind: Int, private val state: MutableState<*>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            14 -> (deviceTitle as (Any?, Composer, Int) -> Unit)(state.value, composer, 0)
            else -> throw IllegalArgumentException("DeviceLambdas kind $kind")
        }
    }
}
