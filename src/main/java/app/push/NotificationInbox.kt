/*
 * Keeps a per-user list of inbox notifications in a StateFlow, stores it as JSON in shared
 * preferences, and shows its unread count on the launcher badge. Each change (add, markAllRead,
 * markAsRead) swaps the list through a compareAndSet retry loop and then calls save and
 * updateBadge, in that order. The constructor loads the stored list at once, and refresh reloads
 * it after the user, and so the storage key, changes.
 */
package app.push

import android.content.Context
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger
import app.storage.SecureSessionStore

class NotificationInbox(
  private val appContext: Context,
  private val storage: SecureSessionStore
) {
  private val json = Json(builderAction = JsonSettings)
  private val prefs = appContext.getSharedPreferences("flowx_notification_inbox", 0)
  private val _items = MutableStateFlow<List<InboxNotification>>(emptyList())
  val items: MutableStateFlow<List<InboxNotification>> = _items

  init {
    load()
  }

  companion object {
    fun add(
      inbox: NotificationInbox,
      id: String,
      category: AppNotificationCategory,
      title: String,
      body: String,
      deepLink: AppNotificationDeepLink?
    ) {
      val stateFlow = inbox._items
      // An id that is already present returns here, with no write and no badge update.
      if (stateFlow.value.any { n -> n.id == id }) return
      val inboxNotification = InboxNotification(id, category, title, body, System.currentTimeMillis(), false, deepLink)
      // Retries until compareAndSet succeeds, so a list changed between the read and the write is
      // built again from the newer value.
      while (true) {
        val currentValue = stateFlow.value
        // Newest first, capped at 200 entries
        if (stateFlow.compareAndSet(currentValue, (listOf(inboxNotification) + currentValue).take(200))) {
          inbox.save()
          inbox.updateBadge()
          return
        }
      }
    }
  }

  fun unreadCount(): Int {
    return _items.value.count { !it.isRead }
  }

  fun markAllRead() {
    val stateFlow = _items
    // With nothing unread, this returns early and skips the disk write and the badge update.
    if (stateFlow.value.none { !it.isRead }) return
    do {
      val currentValue = stateFlow.value
      val updated = currentValue.map { it.markRead() }
    } while (!stateFlow.compareAndSet(currentValue, updated))
    save()
    updateBadge()
  }

  // Marks one notification (matched by id) read; an unknown or already read id changes nothing.
  fun markAsRead(notification: InboxNotification) {
    val stateFlow = _items
    if (stateFlow.value.none { it.id == notification.id && !it.isRead }) return
    do {
      val currentValue = stateFlow.value
      val updated = currentValue.map { if (it.id == notification.id) it.markRead() else it }
    } while (!stateFlow.compareAndSet(currentValue, updated))
    save()
    updateBadge()
  }

  fun save() {
    // Writes the whole list under the current user's key; apply() commits asynchronously.
    prefs.edit().putString(storageKey(), json.encodeToString(ListSerializer(InboxNotification.serializer()), _items.value)).apply()
  }

  // Reloads the inbox of the current user, e.g. after a sign-in changed the storage key.
  fun refresh() = load()

  private fun load() {
    val string = prefs.getString(storageKey(), null)
    if (string == null) {
      _items.tryEmit(emptyList())
      updateBadge()
      return
    }
    // Stored JSON that cannot be decoded falls back to an empty inbox instead of throwing.
    _items.tryEmit(runCatching { json.decodeFromString(ListSerializer(InboxNotification.serializer()), string) }.getOrDefault(emptyList()))
    updateBadge()
  }

  // Per-user key: user id, else lowercased e-mail, else "guest"
  private fun storageKey(): String {
    var typed = storage.getUserId()?.trim() ?: ""
    if (typed.length <= 0) {
      val typed2 = storage.getUserEmail()?.trim()?.lowercase() ?: ""
      typed = if (typed2.isBlank()) "guest" else typed2
    }
    return "inbox_v1_$typed"
  }

  fun updateBadge() {
    val count = unreadCount()
    val applicationContext = appContext.applicationContext
    // The count is saved before the launcher call, so it is kept even when badging fails.
    applicationContext.getSharedPreferences("flowx_notification_badge", 0).edit().putInt("unread_count", count).apply()
    try {
      if (count <= 0) {
        ShortcutBadger.applyCountOrThrow(applicationContext, 0)
      } else {
        ShortcutBadger.applyCountOrThrow(applicationContext, count)
      }
    } catch (e: ShortcutBadgeException) {
      // A launcher without badge support throws; the failure is logged only when debug level (3)
      // is loggable for that tag.
      if (Log.isLoggable("ShortcutBadger", 3)) {
        Log.d("ShortcutBadger", "Unable to execute badge", e)
      }
    }
  }
}
