package u0

// u0.y_2 = material3 CalendarModelImpl (internal)
internal typealias y_2 = androidx.compose.material3.internal.CalendarModelImpl
