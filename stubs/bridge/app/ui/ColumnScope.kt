package app.ui

// app.ui.ColumnScope = the foundation ColumnScope (the receiver of Column content in compiled-form code).
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
