package app.checkout

/** The promo screen keeps the chosen sort as its label (its sortOption is a MutableState<String>). */
typealias SortOption = String
