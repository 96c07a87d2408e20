package constraints

typealias Constraints = androidx.compose.ui.unit.Constraints
