package app.device.codec

import app.billing.AppUpdateDto
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.MqttCredentialDto
import com.garvabex.app.data.device.RegenStageDto

// Names under which DeviceRemoteRepository refers to the device DTOs.
typealias DeviceListItemDto = DeviceDto
typealias AddDeviceData = DeviceDto
typealias FilterPasswordDto = MqttCredentialDto
typealias GenerateFilterPasswordData = MqttCredentialDto
typealias RegenScheduleStageDto = RegenStageDto
typealias AppUpdateInfoDto = AppUpdateDto
