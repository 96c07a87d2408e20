package s6

// coil.request under R8 names.
typealias i_2 = coil.request.ImageRequest
typealias j = coil.request.ImageResult
typealias p_2 = coil.request.SuccessResult
typealias e_2 = coil.request.ErrorResult
typealias c_2 = coil.request.DefaultRequestOptions
