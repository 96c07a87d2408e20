// h1 = androidx.compose.runtime.snapshots: SnapshotStateList (s_2).
package h1

typealias s_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
