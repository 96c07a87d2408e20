package app.device.ui

/** The water-flow chart's regeneration markers carry the salt check result of the run. */
typealias ItemStatus = SaltCheckResult
