package l0

// l0.e_2 = foundation Api34StartStylusHandwriting (a = the object, a(imm, view) = startStylusHandwriting)
internal typealias e_2 = androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting
