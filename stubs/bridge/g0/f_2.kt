package g0

// g0.f_2 = foundation's BringIntoViewResponderNode; f_2.K0(node, child, bounds) is its bringChildIntoView
// localRect (the TraverseKey companion member in the h-ck member template), n = its responder.
internal typealias f_2 = androidx.compose.foundation.relocation.BringIntoViewResponderNode
