package app.device.ui

/** The device list's wizard action names [RegenStagesViewModel.submitStages] processDevice. */
fun RegenStagesViewModel.processDevice(deviceId: String, onSuccess: () -> Unit, onError: ((String) -> Unit)?) =
    submitStages(deviceId, onSuccess, onError)
