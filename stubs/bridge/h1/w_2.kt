package h1

// h1.w_2 = SnapshotStateObserver.
typealias w_2 = androidx.compose.runtime.snapshots.SnapshotStateObserver
