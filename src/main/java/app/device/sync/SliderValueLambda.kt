/*
 * Turns a callback value into a new integer for the counter, with the conversion picked by kind.
 * Number inputs are truncated or snapped down to a step, String inputs are parsed, and an IntSize
 * is unpacked. Some kinds hand the result to TabScreen, CharCase or setPermissionStep instead of
 * writing the counter directly.
 */
package app.device.sync

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import app.chat.SettingsScreenKt
import app.device.setPermissionStep
import app.device.ui2.DeviceWizardUi
import app.support.CharCase

class SliderValueLambda(
    private val counter: MutableIntState,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        when (kind) {
            0 -> TabScreen.setSelectedTab(counter, (o as Number).toInt())
            1 -> counter.intValue = (o as Number).toInt()
            2 -> counter.intValue = (o as Number).toInt()
            3 -> counter.intValue = (o as Number).toInt()
            4 -> counter.intValue = (o as Number).toInt()
            5 -> {
                // Snaps toward zero to a multiple of 15, then passes the result with 15 and 120 to
                // DeviceWizardUi.coerceIn. For example, 52.7 becomes 3 steps, which is 45, before
                // that call.
                val v = DeviceWizardUi.coerceIn(((o as Number).toFloat() / 15.0f).toInt() * 15, 15, 120)
                val zone = SettingsScreenKt.moscowZone
                counter.intValue = v
            }
            6 -> {
                // Truncates toward zero to a multiple of 5 with no bounds: 23.9 gives 20 and -7
                // gives -5.
                val v = ((o as Number).toFloat() / 5.0f).toInt() * 5
                val zone = SettingsScreenKt.moscowZone
                counter.intValue = v
            }
            7 -> {
                val s = o as String
                // Text that is not an integer, such as "12a", becomes 0 instead of throwing.
                val v = s.toIntOrNull() ?: 0
                val zone = SettingsScreenKt.moscowZone
                counter.intValue = v
            }
            8 -> {
                val s = o as String
                val v = s.toIntOrNull() ?: 0
                val zone = SettingsScreenKt.moscowZone
                counter.intValue = v
            }
            9 -> {
                val s = o as String
                val v = s.toIntOrNull() ?: 0
                val zone = SettingsScreenKt.moscowZone
                counter.intValue = v
            }
            10 -> {
                // Same snapping as kind 5, but without the later call that takes 15 and 120.
                val v = ((o as Number).toFloat() / 15.0f).toInt() * 15
                counter.intValue = v
            }
            11 -> {
                counter.intValue = (o as Number).toInt()
            }
            12 -> {
                counter.intValue = (o as Number).toInt()
            }
            13 -> {
                CharCase.setPageIndex(counter, (o as Number).toInt())
            }
            14 -> {
                // The upper 32 bits of the packed value
                val packed = (o as IntSize).a
                // shr is an arithmetic shift, and toInt keeps the low 32 bits of the result, so
                // packed 0x0000006400000032 yields 100.
                counter.intValue = (packed shr 32).toInt()
            }
            else -> {
                // Any kind above 14, or a negative one, ignores the input and passes step 2 to
                // setPermissionStep.
                setPermissionStep(counter, 2)
            }
        }
    }
}
