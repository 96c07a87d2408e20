package t6

// coil.size under R8 names.
typealias f_2 = coil.size.Scale
typealias d_2 = coil.size.Precision
