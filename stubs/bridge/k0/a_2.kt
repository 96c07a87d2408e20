package k0

// k0.a_2 = foundation's AndroidEdgeEffectOverscrollEffect (its pointer tracking gesture is f0.h_2 kind 1).
internal typealias a_2 = androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
