package app.ui.compose

// app.ui.compose.BottomSheetContent(block, tracked, key) = a composable lambda built by hand (f1.a_2)
typealias BottomSheetContent = f1.a_2
