package app.ui

// app.ui.v1_2 = RowScope (the scope of Button content in compiled-form code).
typealias v1_2 = androidx.compose.foundation.layout.RowScope
