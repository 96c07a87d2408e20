package app.device.parts

/** Colour of the wizard's progress bar, packed. */
object DetailColors {
    val barColor: Long = theme.AccentColor.value.toLong()
}
