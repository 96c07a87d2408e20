package app.device.ui

/** A message a device sends over the live channel (status, regeneration events). */
abstract class WsPayload

/** A regeneration message of a device: a homing result or an interrupted regeneration. */
abstract class RegenPayload : WsPayload()
