package app.settings

/** Colour of the field captions on the settings screens, packed. */
object LabelColors {
    val caption: Long = theme.TextSecondary.value.toLong()
}
