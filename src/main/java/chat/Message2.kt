/*
 * Chat list item pairing a Message with a showPeerLabel String. Equality compares both fields,
 * message first.
 */
package chat

import entity.Message

class Message2(
    val message: Message,
    val showPeerLabel: String
) : ChatItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message2) return false
        if (message != other.message) return false
        if (showPeerLabel != other.showPeerLabel) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is message.hashCode() * 31 + showPeerLabel.hashCode(), so items that are equal
        // always hash alike.
        val i = message.hashCode() * 31
        return showPeerLabel.hashCode() + i
    }

    override fun toString(): String {
        return "Msg(m=" + message + ", showPeerLabel=" + showPeerLabel + ")"
    }
}
