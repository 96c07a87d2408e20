package t0

// t0.f5_2 = ModalBottomSheetProperties
typealias f5_2 = androidx.compose.material3.ModalBottomSheetProperties
