package app.order

// app.order.t1_2 = androidx.compose.ui.node.Owner (the owner ProvideCommonCompositionLocals, j2.w1_2.a,
// takes; AndroidComposeView, j2.d0_2, is one).
internal typealias t1_2 = androidx.compose.ui.node.Owner
