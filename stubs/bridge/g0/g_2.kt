package g0

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.ui.node.DelegatableNode

/** g0.g_2(node) = foundation's defaultBringIntoViewParent: the view-level parent used when no responder node is above. */
internal fun g_2(node: DelegatableNode): BringIntoViewParent = node.defaultBringIntoViewParent()
