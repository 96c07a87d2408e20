package i6

// The painter's result states: g_2 = AsyncImagePainter.State.Success, e_2 = State.Error.
typealias g_2 = coil.compose.AsyncImagePainter.State.Success
typealias e_2 = coil.compose.AsyncImagePainter.State.Error
