package v

// v.s0_2 = animation-core's internal MutatorMutex (a = its mutator slot as r0.Slot, b = its mutex:
// members in stubs/bridge/app/device/ui/KeyInputMembers.kt).
internal typealias s0_2 = androidx.compose.animation.core.MutatorMutex
