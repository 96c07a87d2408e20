@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("ImageLoaderStatics")
package h6.m_2

import coil.ImageLoader
import coil.RealImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** a(loader, request, type): RealImageLoader's executeMain (private; reached through its access method). */
suspend fun a(loader: ImageLoader, request: ImageRequest, type: Int): ImageResult =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        RealImageLoader::class.java.getMethod(
            "access\$executeMain", RealImageLoader::class.java, ImageRequest::class.java,
            Int::class.javaPrimitiveType, Continuation::class.java,
        ).invoke(null, loader, request, type, continuation)
    } as ImageResult
