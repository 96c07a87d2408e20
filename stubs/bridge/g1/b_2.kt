package g1

// g1.b_2 = SaveableStateHolder (the NavHost's holder that a2.g_2.Q hands to SaveableStateProvider).
typealias b_2 = androidx.compose.runtime.saveable.SaveableStateHolder
