package saveablestate

// saveablestate.StateHolder = SaveableStateHolder; Provider(key, content) = SaveableStateProvider (in h-ub.kt.in)
typealias StateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
