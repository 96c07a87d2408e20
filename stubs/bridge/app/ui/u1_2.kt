package app.ui

// app.ui.u1_2 = the row measure policy that b0.s1_2.a returns
typealias u1_2 = androidx.compose.ui.layout.MeasurePolicy
