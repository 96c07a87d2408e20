package i2

// i2.v0_2 = compose-ui's LookaheadDelegate (internal).
internal typealias v0_2 = androidx.compose.ui.node.LookaheadDelegate
