package i2

// i2.c_2 = androidx.compose.ui.node.BackwardsCompatNode (M0() = updateModifierLocalConsumer, in app.http).
internal typealias c_2 = androidx.compose.ui.node.BackwardsCompatNode
