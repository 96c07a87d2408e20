package handlers

// compose-ui accessibility internals: z2_2 = ScrollObservationScope, b3_2 = SemanticsNodeWithAdjustedBounds
internal typealias z2_2 = androidx.compose.ui.platform.ScrollObservationScope
internal typealias b3_2 = androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
