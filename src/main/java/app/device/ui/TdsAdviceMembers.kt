package app.device.ui

/** The TDS screen shows an advice's steps as its hint line. */
val TdsAdvice.hint: String get() = steps
