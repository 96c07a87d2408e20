@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("ImageRequestStatics")
package s6.i_2

import coil.request.ImageRequest

/** a(request) = request.newBuilder() (newBuilder$default with the request's own context). */
fun a(request: ImageRequest): ImageRequest.Builder = request.newBuilder()
