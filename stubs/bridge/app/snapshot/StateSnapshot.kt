package app.snapshot

// app.snapshot.StateSnapshot = Snapshot.
typealias StateSnapshot = androidx.compose.runtime.snapshots.Snapshot
