package app.device.ui

import com.garvabex.app.data.device.RegenStageDto

/** A device's regeneration schedule: its stages in order, as the server keeps them. */
typealias DeviceRegenSchedule = List<RegenStageDto>
