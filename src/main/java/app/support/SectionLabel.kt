package app.support

/** A section caption of the support screens. */
data class SectionLabel(val text: String)
