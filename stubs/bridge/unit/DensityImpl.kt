package unit

// unit.DensityImpl = Density
typealias DensityImpl = androidx.compose.ui.unit.Density

// unit.DensityImpl(density, fontScale) = Density(density, fontScale) (the library's DensityImpl is private)
fun DensityImpl(density: Float, fontScale: Float): androidx.compose.ui.unit.Density =
    androidx.compose.ui.unit.Density(density, fontScale)
