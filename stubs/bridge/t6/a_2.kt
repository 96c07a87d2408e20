package t6

// t6.a_2 = coil Dimension.Pixels (q = px)
typealias a_2 = coil.size.Dimension.Pixels
