package dg

// dg = kotlin.ranges: IntRange (k), IntProgression (h_2); ClosedFloatingPointRange<Float>'s static
// lessThanOrEquals is in package dg.f_2. Members first/last/step/start/endInclusive are in the a-f member template.
typealias k = IntRange
typealias h_2 = IntProgression

fun k(first: Int, last: Int, step: Int): IntProgression = IntProgression.fromClosedRange(first, last, step)
