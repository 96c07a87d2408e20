package app.device.actionbar

/** Colours of the bottom action bar: its background and its two buttons. */
object ActionBarColors {
    val background = theme.CardBackground
    val primary = theme.AccentColor
    val secondary = theme.TextSecondary
}
