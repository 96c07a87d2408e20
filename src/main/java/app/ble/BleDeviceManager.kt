package app.ble

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid
import androidx.core.content.PermissionChecker
import app.device.ui.OxBleSendState
import app.logging.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Manages BLE device discovery and GATT client operations for device provisioning.
 *
 * Scanning uses a [ScanFilter] on the FFE0 service UUID to discover devices.
 * Scanning checks its permissions itself; the GATT operations expect the Bluetooth
 * permissions to have been granted by the caller.
 *
 * Exposes scan results and connection state as [kotlinx.coroutines.flow.StateFlow]s for reactive UI consumption.
 * Provides suspend functions for GATT operations built on cancellable coroutine callbacks.
 *
 */
@Suppress("TooManyFunctions")
@SuppressLint("MissingPermission")
class BleDeviceManager(private val context: Context) {

    private val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    private val _scanningFlag = MutableStateFlow(false)
    val scanning = _scanningFlag.asStateFlow()

    /**
     * Internal so ScanResultHandler can write results directly. Consumers read scanResults.
     */
    internal val _scanResults = MutableStateFlow<List<BluetoothDevice>>(emptyList())
    val scanResults = _scanResults.asStateFlow()

    /** The device kind the add-device screen starts on; nothing here changes it, so it stays Valve. */
    private val userType = MutableStateFlow(app.device.ui.ComponentKind.Valve)
    fun getUserType() = userType.asStateFlow()

    // Track RSSI for latest observations keyed by device address
    internal val _rssiByAddress = MutableStateFlow<Map<String, Int>>(emptyMap())
    val rssiByAddress = _rssiByAddress.asStateFlow()

    // Track most recent advertised names keyed by device address
    internal val _namesByAddress = MutableStateFlow<Map<String, String>>(emptyMap())
    val namesByAddress = _namesByAddress.asStateFlow()

    /**
     * Returns the preferred display name for a Bluetooth device.
     *
     * - Prefer the advertised name captured during the last scan (from ScanRecord)
     * - Fallback to the device alias (API 31+) or name when the permission is granted
     */
    fun getDeviceName(device: BluetoothDevice): String? {
        // 1) Prefer the name reported in recent scan observations
        namesByAddress.value[device.address]?.let { return it }

        // 2) Fall back to alias/name with permission checks
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PermissionChecker.PERMISSION_GRANTED
        } else {
            PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PermissionChecker.PERMISSION_GRANTED
        }
        // Without the permission this returns null even for a device seen before.
        // ScanResultHandler then treats it as unnamed and keeps it.
        if (!hasPermission) return null

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) device.alias else device.name
    }

    private val _events = MutableSharedFlow<OxBleSendState>(extraBufferCapacity = 16)

    /** Progress of [writeWifiConfig]: sending 0 and 100 percent, or the error that stopped it. */
    val events = _events.asSharedFlow()

    private val _connectedFlag = MutableStateFlow(false)
    val connected = _connectedFlag.asStateFlow()

    /** BLE service UUID of the device. */
    val serviceUuid: UUID = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB")

    /** Read/Notify characteristic UUID for providing status. */
    val characteristicUuid: UUID = UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB")

    /** Write characteristic UUID to write the complete command json message string to. */
    val writeCharacteristicUuid: UUID = UUID.fromString("0000FFE2-0000-1000-8000-00805F9B34FB")

    /** Setup characteristic UUID. */
    val setupCharacteristicUuid: UUID = UUID.fromString("0000FFE3-0000-1000-8000-00805F9B34FB")

    private val stateScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val generation = AtomicInteger(0)

    private var scanCallback: ScanResultHandler? = null
    private var session: GattOperations? = null
    private var connectedAddress: String? = null

    private fun resetSession() {
        session?.close()
        session = null
        connectedAddress = null
        _connectedFlag.value = false
    }

    // Internal connect helper; higher-level operations use this.
    private suspend fun connect(device: BluetoothDevice): GattOperations =
        suspendCancellableCoroutine { cont ->
            val handler = BleGattCallback(cont)
            // autoConnect false requests a direct connection. TRANSPORT_LE keeps dual-mode devices
            // on LE.
            val gatt = device.connectGatt(context, false, handler, BluetoothDevice.TRANSPORT_LE)
            // If the waiting coroutine is cancelled, the GATT client is disconnected.
            cont.invokeOnCancellation { gatt.disconnect() }
        }

    /**
     * Connect for setup and retain the session for multiple operations.
     *
     * Returns true when a session to [device] is open afterwards.
     */
    suspend fun connectSetupSession(device: BluetoothDevice): Boolean {
        // The same address with an open session returns at once, keeping the generation and the
        // connection.
        if (connectedAddress == device.address && session != null) return true
        // Generation token: any later connectSetupSession or disconnectSetupSession bumps the
        // counter. A connect that finishes after that sees a mismatch and closes its own
        // connection instead of installing it.
        val gen = generation.incrementAndGet()
        // Any previous session is closed before connecting, so at most one session is retained.
        resetSession()
        try {
            AppLogger.debug("BLE", "connectSetupSession ${device.address} gen=$gen")
            val ops = connect(device)
            if (gen != generation.get()) {
                AppLogger.debug("BLE", "connectSetupSession aborted (stale gen)")
                ops.close()
                return false
            }
            session = ops
            connectedAddress = device.address
            _connectedFlag.value = true
            return true
        } catch (e: Throwable) {
            AppLogger.warn("BLE", "connectSetupSession failed: ${e.message}")
            // Reset only if no newer call has started, so a failure here never tears down a newer
            // call's session.
            if (gen == generation.get()) {
                resetSession()
            }
            if (e is CancellationException) throw e
            return false
        }
    }

    /**
     * Disconnect setup session explicitly.
     */
    fun disconnectSetupSession() {
        // Bumping the generation makes an in-flight connectSetupSession discard its connection
        // when it completes.
        generation.incrementAndGet()
        AppLogger.debug("BLE", "disconnectSetupSession")
        resetSession()
    }

    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    suspend fun readDeviceCode(device: BluetoothDevice): String {
        AppLogger.debug("BLE", "readDeviceCode ${device.address}")
        // This always opens its own connection and closes it in finally, even when a setup session
        // to the same device is retained.
        val ops = connect(device)
        try {
            val service = ops.gatt.getService(serviceUuid) ?: throw IllegalStateException("Service FFE0 not found")
            val characteristic = service.getCharacteristic(characteristicUuid)
                ?: throw IllegalStateException("Characteristic FFE1 not found")
            val value = ops.read(characteristic)
            // String(value) decodes with the platform default charset, UTF-8 on Android.
            // Surrounding whitespace is removed.
            val result = String(value).trim()
            AppLogger.debug("BLE", "readDeviceCode result: $result")
            return result
        } catch (e: Throwable) {
            AppLogger.error("BLE", "readDeviceCode failed", e)
            // Rethrown after logging, so the caller receives the original exception.
            throw e
        } finally {
            ops.close()
        }
    }

    /**
     * Starts a BLE scan filtered to the device's service UUID.
     */
    fun startScan() {
        val hasScanPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PermissionChecker.PERMISSION_GRANTED
        } else {
            // Before API 31, scanning is gated on fine location instead of BLUETOOTH_SCAN.
            PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
        }
        if (!hasScanPermission) {
            AppLogger.warn("BLE", "startScan: missing BLUETOOTH_SCAN/location permission")
            return
        }

        val scanner = bluetoothManager.adapter?.bluetoothLeScanner ?: run {
            AppLogger.warn("BLE", "startScan: no scanner")
            return
        }
        // Avoid duplicate starts
        if (_scanningFlag.value) {
            stopScan()
        }
        AppLogger.debug("BLE", "startScan")
        // Results, RSSI and names are cleared on every start, so they describe only the current
        // scan.
        _scanResults.value = emptyList()
        _rssiByAddress.value = emptyMap()
        _namesByAddress.value = emptyMap()
        _scanningFlag.value = true
        // The handler is kept so stopScan can pass the same callback instance.
        val callback = ScanResultHandler(this).also { scanCallback = it }

        // The scanner reports only advertisers of this service UUID. ScanResultHandler still
        // checks each result's name and UUID.
        val filters = listOf(
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(serviceUuid))
                .build(),
        )
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()

        scanner.startScan(filters, settings, callback)
    }

    /**
     * Stops any active BLE scan.
     */
    fun stopScan() {
        // With no adapter or scanner, nothing changes, including the scanning flag.
        val scanner = bluetoothManager.adapter?.bluetoothLeScanner ?: return
        // Does nothing when no scan was started through this manager.
        scanCallback?.let {
            AppLogger.debug("BLE", "stopScan")
            scanner.stopScan(it)
            scanCallback = null
            _scanningFlag.value = false
        }
    }

    /**
     * Writes MQTT password to the device via BLE characteristic FFE2.
     *
     * Sends a JSON command in the format:
     * {"command":"set_mqtt_password","password":"xxx"}
     *
     * @param device Target device to send password to
     * @param password MQTT password to send
     */
    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    suspend fun writeMqttPassword(device: BluetoothDevice, password: String) {
        AppLogger.debug("BLE", "writeMqttPassword ${device.address}")

        // Create JSON command; quotes and backslashes in the password are escaped
        val escapedPassword = password.replace("\\", "\\\\").replace("\"", "\\\"")
        // Example: password p"1 gives {"command":"set_mqtt_password","password":"p\"1"}.
        val jsonCommand = """{"command":"set_mqtt_password","password":"$escapedPassword"}"""

        // A retained session to the same address is reused and left open. Otherwise a temporary
        // connection is opened and closed in finally, even when the write throws.
        val reuse = connectedAddress == device.address && session != null
        val ops = if (reuse) session!! else connect(device)
        try {
            val service = ops.gatt.getService(serviceUuid) ?: throw IllegalStateException("Service FFE0 not found")
            val characteristic = service.getCharacteristic(writeCharacteristicUuid)
                ?: throw IllegalStateException("Characteristic FFE2 not found")

            // Write the JSON command as UTF-8 bytes
            ops.write(characteristic, jsonCommand.toByteArray(Charsets.UTF_8))
        } finally {
            if (!reuse) {
                ops.close()
            }
        }
    }

    /**
     * Writes a prepared WiFi configuration payload to the device via BLE characteristic FFE2.
     *
     * @param device Target device to send WiFi config to
     * @param payload Complete configuration message to write
     */
    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    suspend fun writeWifiConfig(
        device: BluetoothDevice,
        payload: String,
    ) {
        AppLogger.debug("BLE", "writeWifiConfig ${device.address}")

        // Same session reuse and close rule as writeMqttPassword.
        val reuse = connectedAddress == device.address && session != null
        val ops = if (reuse) session!! else connect(device)
        try {
            val service = ops.gatt.getService(serviceUuid) ?: throw IllegalStateException("Service FFE0 not found")
            val characteristic = service.getCharacteristic(writeCharacteristicUuid)
                ?: throw IllegalStateException("Characteristic FFE2 not found")

            _events.tryEmit(OxBleSendState.sending(0))
            // Write the payload as UTF-8 bytes
            ops.write(characteristic, payload.toByteArray(Charsets.UTF_8))
            _events.tryEmit(OxBleSendState.sending(100))
        } catch (e: Exception) {
            _events.tryEmit(OxBleSendState.error(e.message))
            throw e
        } finally {
            if (!reuse) {
                ops.close()
            }
        }
    }

    // The setup screens call the session members under these names.
    val connection: BleDeviceManager get() = this

    val isConnected get() = connected

    fun disconnect() = disconnectSetupSession()
}
