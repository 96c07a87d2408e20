package j2

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession

// j2.p2_2.a = ui's establishTextInputSession(node, session) (PlatformTextInputModifierNode.kt)
object p2_2 {
    suspend fun a(node: PlatformTextInputModifierNode, session: suspend PlatformTextInputSessionScope.() -> Nothing): Nothing =
        node.establishTextInputSession(session)
}
