package app.support

/** Colours of the support request header, packed as compiled-form code passes them. */
object SupportColors {
    val headerBackground: Long = theme.CardBackground.value.toLong()
    val title: Long = theme.TextPrimary.value.toLong()
    val subtitle: Long = theme.TextSecondary.value.toLong()
}
