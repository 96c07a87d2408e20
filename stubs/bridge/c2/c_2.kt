package c2

// c2.c_2 = HistoricalChange.
typealias c_2 = androidx.compose.ui.input.pointer.HistoricalChange
