package ab

// ab.i_2 = material RoundedCornerTreatment (corner family 0)
typealias i_2 = com.google.android.material.shape.RoundedCornerTreatment
