package ah

// ah.r0 = okhttp3.MediaType.
typealias r0 = okhttp3.MediaType
