@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package c2

// c2.b0_2 = compose-ui PointerInteropFilter (internal): the filter behind Modifier.pointerInteropFilter.
internal typealias b0_2 = androidx.compose.ui.input.pointer.PointerInteropFilter
