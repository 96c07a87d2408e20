package g2

// g2.a0_2 = LayoutNodeSubcompositionsState.NodeState, a class private to the library: typed as Any, its
// forceRecompose flag set by reflection (app.http SubcomposeMembers).
typealias a0_2 = Any
