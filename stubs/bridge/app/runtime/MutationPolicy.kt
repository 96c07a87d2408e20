package app.runtime

// app.runtime.MutationPolicy = SnapshotMutationPolicy.
typealias MutationPolicy = androidx.compose.runtime.SnapshotMutationPolicy<Any?>
