@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package r2

/** r2.q_2 = ui-text's ParagraphInfo (internal): one paragraph of a MultiParagraph. */
internal typealias q_2 = androidx.compose.ui.text.ParagraphInfo
