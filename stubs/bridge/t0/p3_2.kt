package t0

// t0.p3_2 = material3 ExposedDropdownMenuDefaults: its `a(expanded, modifier)` (stubs/bridge-members/g-q.kt.in) is
// TrailingIcon in compiled form, the caller passing no $default (the modifier is always given).
typealias p3_2 = androidx.compose.material3.ExposedDropdownMenuDefaults
