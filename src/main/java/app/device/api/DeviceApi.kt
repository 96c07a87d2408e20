package app.device.api

/** The device API that DeviceActionTask kind 3 hands to its job: the app's device repository. */
typealias DeviceApi = app.device.codec.DeviceRemoteRepository
