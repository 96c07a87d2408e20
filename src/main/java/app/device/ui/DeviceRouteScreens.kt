package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garvabex.app.data.device.DeviceDto

/** Opens "regenDetail/{deviceId}/{entryId}" for the entry id it is given. */
typealias OpenDeviceRoute = RegenDetailNavigator

/** Opens the device's "resinStatus/{deviceId}" route. */
class OpenDeviceSubRoute(
    private val navigator: NavHostController,
    private val deviceId: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("resinStatus/$deviceId")
    }
}

private val entryScreen: @Composable (String, String, String, () -> Unit) -> Unit = ::EntryScreen
private val entriesScreen: @Composable (String, String, () -> Unit, (String) -> Unit) -> Unit = ::EntriesScreen
private val settingsScreen: @Composable (String, String, DeviceDto?, () -> Unit) -> Unit = ::SettingsScreen
private val infoScreen: @Composable (String, DeviceDto?, () -> Unit) -> Unit = ::InfoScreen
private val titleText: @Composable (String) -> Unit = ::TitleText
private val subtitleText: @Composable (String) -> Unit = ::SubtitleText

/** The "regenDetail/{deviceId}/{entryId}" route's content in compiled form. */
@Suppress("UNCHECKED_CAST")
object DeviceEntryScreen {
    fun entryScreen(deviceId: String, name: String, entryId: String, onBack: () -> Unit, composer: Composer, changed: Int) =
        (entryScreen as (String, String, String, () -> Unit, Composer, Int) -> Unit)(deviceId, name, entryId, onBack, composer, changed)

    fun entryTitle(text: String, composer: Composer, changed: Int) =
        (titleText as (String, Composer, Int) -> Unit)(text, composer, changed)

    fun entrySubtitle(text: String, composer: Composer, changed: Int) =
        (subtitleText as (String, Composer, Int) -> Unit)(text, composer, changed)
}

/** The "waterFlow/{deviceId}" route's content (the water usage charts, StatisticsContent) in compiled form; onOpen takes an entry id. */
@Suppress("UNCHECKED_CAST")
object DeviceEntriesScreen {
    fun entriesScreen(deviceId: String, name: String, onBack: () -> Unit, onOpen: (String) -> Unit, composer: Composer, changed: Int) =
        (entriesScreen as (String, String, () -> Unit, (String) -> Unit, Composer, Int) -> Unit)(deviceId, name, onBack, onOpen, composer, changed)
}

/** The "saltStockHistory/{deviceId}" route's content (the salt status, SaltStatusContent) in compiled form. */
@Suppress("UNCHECKED_CAST")
object DeviceSettingsScreen {
    fun settingsScreen(deviceId: String, name: String, device: DeviceDto?, onBack: () -> Unit, composer: Composer, changed: Int) =
        (settingsScreen as (String, String, DeviceDto?, () -> Unit, Composer, Int) -> Unit)(deviceId, name, device, onBack, composer, changed)

    fun settingsNote(text: String, composer: Composer, changed: Int) =
        (subtitleText as (String, Composer, Int) -> Unit)(text, composer, changed)
}

/** The "resinStatus/{deviceId}" route's content in compiled form. */
@Suppress("UNCHECKED_CAST")
object DeviceInfoScreen {
    fun infoScreen(deviceId: String, device: DeviceDto?, onBack: () -> Unit, composer: Composer, changed: Int) =
        (infoScreen as (String, DeviceDto?, () -> Unit, Composer, Int) -> Unit)(deviceId, device, onBack, composer, changed)
}

@Composable
private fun TitleText(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium)
}

@Composable
private fun SubtitleText(text: String) {
    Text(text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** Back button and title above the route's own rows. */
@Composable
private fun RouteColumn(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text("Назад") }
        Text(title, style = MaterialTheme.typography.titleLarge)
        content()
    }
}

@Composable
private fun EntryScreen(deviceId: String, name: String, entryId: String, onBack: () -> Unit) {
    RouteColumn(name, onBack) {
        SubtitleText(deviceId)
        TitleText(entryId)
    }
}

@Composable
private fun EntriesScreen(deviceId: String, name: String, onBack: () -> Unit, onOpen: (String) -> Unit) {
    StatisticsContent(deviceId, name, onBack as NavigationLambda, { marker -> onOpen(marker.id) }, currentComposer, 0)
}

@Composable
private fun SettingsScreen(deviceId: String, name: String, device: DeviceDto?, onBack: () -> Unit) {
    RouteColumn(name, onBack) {
        SaltStockHistory(deviceId, name, device)
    }
}

@Composable
private fun InfoScreen(deviceId: String, device: DeviceDto?, onBack: () -> Unit) {
    RouteColumn("Состояние смолы", onBack) {
        if (device != null) ResinStatus(device)
    }
}
