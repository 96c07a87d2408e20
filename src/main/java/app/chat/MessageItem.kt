/*
 * Chat list entry pairing one service order message with its peer label.
 */
package app.chat

import app.data.dto.ServiceOrderMessageDto

data class MessageItem(
    val message: ServiceOrderMessageDto,
    val showPeerLabel: String,
) : ChatItem() {
    override fun toString(): String = "Msg(m=" + message + ", showPeerLabel=" + showPeerLabel + ")"
}
