package u0

// u0.w_2 = material3 CalendarModel (internal)
internal typealias w_2 = androidx.compose.material3.internal.CalendarModel
