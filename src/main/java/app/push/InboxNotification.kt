/*
 * Serializable inbox entry with a category, texts, creation time, read flag and optional deep
 * link.
 */
package app.push

import kotlinx.serialization.Serializable

@Serializable
data class InboxNotification(
    val id: String,
    val category: AppNotificationCategory,
    val title: String,
    val body: String,
    val createdAtEpochMs: Long,
    val isRead: Boolean,
    val deepLink: AppNotificationDeepLink? = null,
) {
    /**
     * Returns a changed copy and leaves this instance as it was, so the caller must store the
     * result.
     */
    fun markRead(): InboxNotification = copy(isRead = true)
}
