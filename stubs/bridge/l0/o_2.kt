package l0

// l0.o_2 = foundation InputMethodManagerImpl (g() = the InputMethodManager, b = the view)
internal typealias o_2 = androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
