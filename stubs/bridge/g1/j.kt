package g1

// g1 = runtime.saveable: g1.j = SaveableStateRegistry
typealias j = androidx.compose.runtime.saveable.SaveableStateRegistry
