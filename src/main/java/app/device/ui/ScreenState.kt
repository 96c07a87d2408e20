package app.device.ui

/** A screen's load state; while [isLoading] its top bar action is disabled. */
data class ScreenState(val isLoading: Boolean)
