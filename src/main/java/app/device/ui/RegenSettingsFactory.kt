package app.device.ui

/** The companion of RegenSettingsViewModel (its Java form keeps one shared instance). */
class RegenSettingsFactory
