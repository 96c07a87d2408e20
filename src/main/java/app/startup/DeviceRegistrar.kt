/*
 * Builds a report of the device's brand, model, OS version, permission grants and Bluetooth and
 * Wi-Fi radio states, and sends it through the app's data store only when an access token is
 * stored. After a successful send, a text fingerprint of the inputs and the send time are saved in
 * plain shared preferences. A call with the same fingerprint inside the TTL returns without
 * sending.
 */
package app.startup

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.data.dto.ClientDevicePermissionsDto
import app.data.dto.ClientDeviceRadiosDto
import app.data.dto.ClientDeviceReportDto
import app.di.AppContainer
import app.security.EncryptedPrefs
import app.sync.MasterKeyBuilder
import com.garvabex.app.FlowXApplication
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import s3.f_2

object DeviceRegistrar {

    /**
     * The encrypted file that holds the access token; the device prefs named below are a separate,
     * unencrypted file.
     */
    private const val FILENAME = "flowx_secure_prefs"
    private const val KEY_ACCESS_TOKEN = "accessToken"
    private const val DEVICE_PREFS = "flowx_client_device"
    private const val KEY_INSTALL_ID = "install_id"
    private const val KEY_SENT_FINGERPRINT = "fingerprint"
    private const val KEY_SENT_AT_MILLIS = "sent_at"

    // An unchanged report is not sent again within six hours.
    private const val REPORT_TTL_MILLIS = 21_600_000L

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later launches still run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun sendDeviceInfo(application: FlowXApplication) {
        val appContext = application.applicationContext
        // The master key has to be built before the encrypted preferences can be opened with it.
        val masterKey = MasterKeyBuilder(appContext).initialize().build()
        val prefs = EncryptedPrefs.open(appContext, FILENAME, masterKey)
        // A missing or whitespace-only token becomes empty and ends the call before any device
        // data is gathered.
        val accessToken = prefs.getString(KEY_ACCESS_TOKEN, null)?.trim().orEmpty()
        if (accessToken.isEmpty()) return

        val rawRole = Build.MANUFACTURER.orEmpty().trim() // brand / производитель устройства
        val rawModel = Build.MODEL.orEmpty().trim() // название модели устройства
        // Only the first character is raised: "samsung" becomes "Samsung", while an already
        // capitalised or empty value stays as it is.
        val brand = rawRole.replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase() else char.toString()
        }
        // Keeps the brand from appearing twice: with brand "Google", model "Google Pixel" is kept
        // as is, but model "SM-G991B" under brand "Samsung" becomes "Samsung SM-G991B". An empty
        // brand matches any model, which is then used alone.
        val deviceName =
            if (rawModel.startsWith(brand, ignoreCase = true)) rawModel
            else listOf(brand, rawModel).filter(String::isNotBlank).joinToString(" ")
        val clientPrefs = appContext.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE)
        // The first call stores a random UUID; later calls read it back, so the id stays the same
        // for as long as this preferences file keeps it.
        val installId = clientPrefs.getString(KEY_INSTALL_ID, null)?.trim()
            .orEmpty()
            .ifEmpty {
                UUID.randomUUID().toString().also {
                    clientPrefs.edit().putString(KEY_INSTALL_ID, it).apply()
                }
            }
        val officialId = installId
        val fullDeviceName = deviceName.ifBlank { rawModel }
        // This value and manifestPermissionStatus enter only the fingerprint, not the report, so
        // changing them forces a resend without changing what is sent.
        val version = "1.0.19"
        val osVersion = Build.VERSION.RELEASE.orEmpty()
        val manifestPermissionStatus = "not_applicable"
        // On API 31 and later, both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must yield
        // PERMISSION_GRANTED; before that, only BLUETOOTH is checked.
        val bluetoothScan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            f_2.a(appContext, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    f_2.a(appContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        } else {
            f_2.a(appContext, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
        }
        val bluetoothPermissionStatus = if (bluetoothScan) "granted" else "denied"
        // Either fine or coarse location is enough for "granted".
        val locationPermissionStatus = if (
            f_2.a(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED ||
            f_2.a(appContext, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) "granted" else "denied"
        // Counts as granted only if notifications are enabled for the app and, from API 33,
        // POST_NOTIFICATIONS also yields granted.
        val notificationsEnabled = NotificationManagerCompat
            .from(appContext)
            .areNotificationsEnabled() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                f_2.a(appContext, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED)
        val notificationPermissionStatus = if (notificationsEnabled) "granted" else "denied"
        val wifiPermissionStatus = if (
            f_2.a(appContext, Manifest.permission.ACCESS_WIFI_STATE) ==
            PackageManager.PERMISSION_GRANTED
        ) "granted" else "denied"
        // The adapter is read on releases before API 31, or when BLUETOOTH_CONNECT yields granted;
        // otherwise, or when there is no manager or adapter, the status is "unknown".
        val bleRadioStatus = if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            f_2.a(appContext, Manifest.permission.BLUETOOTH_CONNECT) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            (appContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
                ?.adapter
                ?.let { if (it.isEnabled) "on" else "off" }
                ?: "unknown"
        } else {
            "unknown"
        }
        // A missing WifiManager gives "unknown" rather than failing.
        val wifiRadioStatus = (appContext.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as? WifiManager)
            ?.let { if (it.isWifiEnabled) "on" else "off" }
            ?: "unknown"
        val permissions = ClientDevicePermissionsDto(
            bluetooth = bluetoothPermissionStatus,
            location = locationPermissionStatus,
            notifications = notificationPermissionStatus,
            wifi = wifiPermissionStatus,
        )
        val radios = ClientDeviceRadiosDto(bluetooth = bleRadioStatus, wifi = wifiRadioStatus)
        val request = ClientDeviceReportDto(
            installId = officialId,
            model = fullDeviceName,
            manufacturer = brand,
            modelCode = rawModel,
            osVersion = osVersion,
            permissions = permissions,
            radios = radios
        )
        // Joins every input with "|", so a change in any permission, radio state, OS or app
        // version produces a string that differs from the saved one.
        val fingerprint = listOf(
            officialId,
            "android",
            brand,
            fullDeviceName,
            rawModel,
            osVersion,
            version,
            bluetoothPermissionStatus,
            locationPermissionStatus,
            notificationPermissionStatus,
            wifiPermissionStatus,
            manifestPermissionStatus,
            bleRadioStatus,
            wifiRadioStatus,
        ).joinToString("|")
        val sentFingerprint = clientPrefs.getString(KEY_SENT_FINGERPRINT, null)
        val sentAtMillis = clientPrefs.getLong(KEY_SENT_AT_MILLIS, 0L)
        // Skips only when the fingerprint matches and less than the TTL has passed; with sent_at
        // still 0, the elapsed time far exceeds 21,600,000 ms, so the report goes out.
        if (fingerprint == sentFingerprint && System.currentTimeMillis() - sentAtMillis < REPORT_TTL_MILLIS) {
            return
        }
        // Any exception from sendReport is caught and dropped; nothing is saved then, so the next
        // call sends again.
        runCatching {
            AppContainer.from(appContext).dataStore.sendReport(request)
        }.onSuccess {
            // The fingerprint and time are stored only after success, and apply writes them
            // asynchronously.
            clientPrefs.edit()
                .putString(KEY_SENT_FINGERPRINT, fingerprint)
                .putLong(KEY_SENT_AT_MILLIS, System.currentTimeMillis())
                .apply()
        }

    }
}
