package ab

// ab.d_2 = material CutCornerTreatment (corner family 1)
typealias d_2 = com.google.android.material.shape.CutCornerTreatment
