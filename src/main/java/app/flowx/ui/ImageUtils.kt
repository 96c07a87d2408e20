/*
 * Image helpers: a MIME type lookup from the extension at the end of a URL, a close that rethrows
 * RuntimeException but swallows checked exceptions, a check for file-scheme asset URIs, bitmap
 * config constants, and an integer size limit taken from a coil Dimension and Scale.
 */
package app.flowx.ui

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap

import coil.size.Dimension
import coil.size.Scale
import java.io.Closeable
import java.util.ArrayList
import okhttp3.Headers

object ImageUtils {
    
    @JvmStatic
    fun mimeTypeFromUrl(urlMap: MimeTypeMap, url: String?): String? {
        // A null url, or one that gg.q_2.j0 accepts, returns null before any parsing; otherwise
        // the result comes from getMimeTypeFromExtension, which returns null for an unknown
        // extension.
        if (url == null || gg.q_2.j0(url)) return null
        
        // Trim fragment and query params.
        val withoutFragmentParams = gg.i_2.Z0(url, '#')
        val withoutQueryParams = gg.i_2.Z0(withoutFragmentParams, '?')
        val extensionStartIndex = gg.i_2.X0('/', withoutQueryParams, withoutQueryParams)
        
        val normalizedExtensionValue = gg.i_2.X0('.', extensionStartIndex, "")
        
        return urlMap.getMimeTypeFromExtension(normalizedExtensionValue)
    }
    
    @JvmStatic
    fun closeQuietly(closable: Closeable) {
        // RuntimeException is caught and rethrown first, so only checked exceptions from close()
        // are swallowed.
        try {
            closable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }
    
    @JvmStatic
    fun isAndroidAssetUri(uri: Uri): Boolean {
        val isFileSchematic = uri.scheme == "file"
        return isFileSchematic && "android_asset" == mf.p_2.X0(uri.pathSegments)
    }
    
    @JvmField
    val allowedBitmapConfigs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    
    @JvmField
    val hardwareBitmapConfig: Bitmap.Config = Bitmap.Config.HARDWARE
    
    @JvmStatic
    fun resolveSizeLimit(maxSize: Dimension, fallbackSize: Scale): Int {
        val maxBitResConfig = maxSize
        
        // A Pixels size gives its own limit. Any other size uses fallbackSize.
        if (maxBitResConfig is Dimension.Pixels) {
            return maxBitResConfig.q
        }
        
        // For a size that is not Pixels, Scale ordinal 0 gives Int.MIN_VALUE and ordinal 1 gives
        // Int.MAX_VALUE, so callers receive an extreme bound instead of a pixel count.
        return when (fallbackSize.ordinal) {
            0 -> Int.MIN_VALUE 
            1 -> Int.MAX_VALUE
            else -> throw cc.m_2(5) 
        }
    }
    
    @JvmField
    val knownExtensions: Headers = Headers(ArrayList<String>(20).toTypedArray())
}
