package r2

import androidx.compose.ui.text.AnnotatedString

// androidx.compose.ui.text under R8 names.
typealias f_2 = AnnotatedString

/** AnnotatedString(text) through its $default constructor (mask 6: no span or paragraph styles). */
fun f_2(text: String, spanStyles: List<AnnotatedString.Range<androidx.compose.ui.text.SpanStyle>>?, mask: Int): AnnotatedString =
    AnnotatedString(text, spanStyles ?: emptyList())
