package app.device.ui

import retrofit2.HttpException

// Bridge: the device screens read retrofit2.HttpException's status as the property `code`.
internal val HttpException.code: Int get() = code()
