package u0

// u0.a0_2 = material3 DateInputFormat (internal)
internal typealias a0_2 = androidx.compose.material3.internal.DateInputFormat
