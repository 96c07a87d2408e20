package app.device.ui

import app.device.codec.CacheStore
import app.device.codec.DeviceRemoteRepository

/** The device API behind the repository, called without the repository's error mapping. */
internal val DeviceRemoteRepository.service: CacheStore get() = api
