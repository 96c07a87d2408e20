package app.device.ui

/** A regeneration profile; [cycle] names the cycle it belongs to, or is null for the device's own profile. */
class RegenerationProfile(val cycle: String?)
