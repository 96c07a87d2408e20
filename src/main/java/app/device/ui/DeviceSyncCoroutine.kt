/*
 * Two suspending helpers send a fetched device list through the view model's services.
 * requestDeviceStatus clears the MQTT status cache, then subscribes to each non-filter device's
 * topics and publishes a status command to it. applyDeviceList applies each device's settings,
 * stores the list and merged volumes in view-model state, and hands the list to the search
 * repository.
 */
package app.device.ui

import com.garvabex.app.data.device.DeviceDto

// Subscribes to the status topics of every non-filter device and asks it to report its status.
suspend fun requestDeviceStatus(vm: DeviceDetailViewModel, devices: List<DeviceDto>) {
    vm.services.mqttClient.clearStatusCache()
    devices.forEach { device ->
        if (device.type != "filter") {
            val topic = "device/${device.type}/${device.code}/status"
            vm.services.mqttClient.subscribe(topic)
            if (device.type == "valve") {
                vm.services.mqttClient.subscribe("devices/${device.code}/tds")
                vm.services.mqttClient.subscribe("device/valve/${device.code}/regen_interrupted")
                vm.services.mqttClient.subscribe("device/valve/${device.code}/homing_result")
            }
            // For a device of type "pump" with code "A1", this is published to
            // device/pump/A1/command, and each call stamps the current epoch milliseconds.
            val command = "{\"type\":\"command\",\"command\":\"status\",\"timestamp\":${System.currentTimeMillis()}}"
            val commandTopic = "device/${device.type}/${device.code}/command"
            vm.services.mqttClient.publish(commandTopic, command)
        }
    }
}

suspend fun applyDeviceList(vm: DeviceDetailViewModel, devices: List<DeviceDto>) {
    devices.forEach { device ->
        vm.services.errorReporter.applyFiltrationJson(device.id, device.settings)
    }
    // The new state is copied from the current one, so only devices and the merged volume total
    // change.
    vm.updateState(
        vm.currentState().copy(
            devices = devices,
            lastKnownTotalVolumeLiters = vm.mergeVolumes(devices),
        )
    )
    vm.services.searchRepository.apply {
        this.devices = devices
        saveBackgroundState(devices)
    }
}
