package u0

// u0.z_2 = material3 CalendarMonth (internal): a year, month, numberOfDays,
// daysFromStartOfWeekToFirstOfMonth, startUtcTimeMillis (e).
internal typealias z_2 = androidx.compose.material3.internal.CalendarMonth
