package app.support

/** The heading of a section of the support screens; [text] is shown in the secondary text colour. */
class SectionLabel(val text: String)
