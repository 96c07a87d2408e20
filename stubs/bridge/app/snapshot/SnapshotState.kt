package app.snapshot

// app.snapshot.SnapshotState = SnapshotMutableState (a state that keeps its mutation policy).
typealias SnapshotState = androidx.compose.runtime.snapshots.SnapshotMutableState<Any?>
