package app.presence

import presence.PresenceSyncJob

/**
 * The foreground sync launched by [PresenceLifecycleObserver.onStart] with the background
 * snapshot: [PresenceSyncJob] kind 1.
 */
internal suspend fun syncPresenceJob(tracker: PresenceTracker, snapshot: Map<String, Boolean>) =
    PresenceSyncJob(tracker, snapshot, 1).invoke(null)
