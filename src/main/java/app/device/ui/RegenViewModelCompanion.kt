package app.device.ui

/** The companion of RegenViewModel (its Java form keeps one shared instance). */
class RegenViewModelCompanion
