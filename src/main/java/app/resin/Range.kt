package app.resin

/** A closed range of salt amounts in kg, printed as "min–max". */
data class Range(val min: Double, val max: Double)
