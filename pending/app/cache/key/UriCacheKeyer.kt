/*
 * Builds the cache key for a Uri from its string form, so light and dark variants of the same
 * resource URI are cached under separate keys.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import image.request.ImageRequestOptions

class UriCacheKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: ImageRequestOptions): String {
        // android.resource URIs get the current night-mode flag appended to their key
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.context.resources.configuration
            // Masking keeps only the night bits of uiMode, so other uiMode bits never change the
            // key.
            val nightFlag =
                configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return data.toString() + '-' + nightFlag
        }
        return data.toString()
    }
}
