@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package i2

/** i2.o0 = compose-ui's MeasurePassDelegate (inner class of LayoutNodeLayoutDelegate, internal). */
internal typealias o0 = androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
