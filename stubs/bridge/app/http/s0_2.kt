package app.http

/** app.http.s0_2 = coil ImageLoader.Builder (b = applicationContext, c = defaults, d = options). */
typealias s0_2 = coil.ImageLoader.Builder
