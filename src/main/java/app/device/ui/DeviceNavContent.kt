/*
 * Navigation destination content where the variant picks which device screen a route composes. It
 * reads deviceId, and for the entry screen also entryId, from the back stack entry arguments, then
 * looks the device up by id in the shared DevicesUiState list. Each screen gets a NavigationLambda
 * on the same controller with its own variant number, and some also get route openers bound to the
 * device id. Variants 0 to 5 still render when no device matches, using a fixed fallback title;
 * only the editor branch swaps in a not-found text.
 */
package app.device.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.editor.DeviceEditorScreen
import app.ui.screens.AppScreens
import kotlin.jvm.internal.Lambda

class DeviceNavContent(
    private val devices: DevicesUiState,
    private val navigator: NavHostController,
    private val variant: Int,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        when (variant) {
            0 -> {
                // A missing argument stays null during the lookup and is converted with orEmpty
                // only for the overview call.
                val deviceId = p2.arguments?.getString("deviceId")
                val device = devices.devices.firstOrNull { it.id == deviceId }
                // The shown title falls back to a fixed label when no device has this id.
                AppScreens.deviceOverview(deviceId.orEmpty(), device?.name ?: "Устройство",
                    NavigationLambda(navigator, 11), p3, 0)
            }
            1 -> {
                val deviceId = p2.arguments?.getString("deviceId") ?: ""
                val device = devices.devices.firstOrNull { it.id == deviceId }
                DeviceDetailScreen.deviceDetail(deviceId, device?.name ?: "Устройство", device,
                    NavigationLambda(navigator, 12), OpenDeviceRoute(navigator, deviceId, 0),
                    OpenDeviceSubRoute(navigator, deviceId, 0), p3, 512)
            }
            2 -> {
                // The entry screen is the only one that also reads entryId; a missing one falls
                // back the same way as deviceId.
                val deviceId = p2.arguments?.getString("deviceId") ?: ""
                val entryId = p2.arguments?.getString("entryId") ?: ""
                val device = devices.devices.firstOrNull { it.id == deviceId }
                DeviceEntryScreen.entryScreen(deviceId, device?.name ?: "Устройство", entryId,
                    NavigationLambda(navigator, 15), p3, 0)
            }
            3 -> {
                val deviceId = p2.arguments?.getString("deviceId") ?: ""
                val device = devices.devices.firstOrNull { it.id == deviceId }
                DeviceEntriesScreen.entriesScreen(deviceId, device?.name ?: "Устройство",
                    NavigationLambda(navigator, 17), OpenDeviceRoute(navigator, deviceId, 1), p3, 0)
            }
            4 -> {
                val deviceId = p2.arguments?.getString("deviceId") ?: ""
                val device = devices.devices.firstOrNull { it.id == deviceId }
                DeviceSettingsScreen.settingsScreen(deviceId, device?.name ?: "Устройство", device,
                    NavigationLambda(navigator, 18), p3, 512)
            }
            5 -> {
                val deviceId = p2.arguments?.getString("deviceId") ?: ""
                val device = devices.devices.firstOrNull { it.id == deviceId }
                DeviceInfoScreen.infoScreen(deviceId, device, NavigationLambda(navigator, 19), p3, 64)
            }
            else -> {
                val deviceId = p2.arguments?.getString("deviceId") ?: ""
                val device = devices.devices.firstOrNull { it.id == deviceId }
                // Separate replaceable groups with distinct keys keep the not-found text and the
                // editor from being treated as the same group when the device appears or
                // disappears between compositions.
                if (device == null) {
                    p3.startReplaceableGroup(623800780)
                    t0.q9_2.b("Устройство не найдено",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p3, 6, 0, 131070)
                    p3.endReplaceableGroup()
                } else {
                    p3.startReplaceableGroup(623800855)
                    DeviceEditorScreen.deviceEditor(device.name, device.id, device.code, device.type,
                        NavigationLambda(navigator, 20), NavigationLambda(navigator, 21), p3, 0)
                    p3.endReplaceableGroup()
                }
            }
        }
    }
}
