package presence

typealias MutationPriority = androidx.compose.foundation.MutatePriority
