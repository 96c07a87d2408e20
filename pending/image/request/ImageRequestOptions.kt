/*
 * Holds the resolved settings of one image request as an internal value type. Equality and hashing
 * both cover every constructor property, so two option sets match only when every setting matches,
 * including the context and the three cache policies.
 */
package image.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import image.size.Precision
import image.size.Size
import okhttp3.Headers

internal class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size,
    val precision: Precision,
    val isAllowHardware: Boolean,
    val isAllowRgb565: Boolean,
    val isPremultiplied: Boolean,
    val diskCacheKey: String?,
    val extras: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
) {

    /**
     * The nullable colorSpace and diskCacheKey match when both are null; any other single
     * difference makes the options unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequestOptions &&
            context == other.context &&
            config == other.config &&
            colorSpace == other.colorSpace &&
            size == other.size &&
            precision == other.precision &&
            isAllowHardware == other.isAllowHardware &&
            isAllowRgb565 == other.isAllowRgb565 &&
            isPremultiplied == other.isPremultiplied &&
            diskCacheKey == other.diskCacheKey &&
            extras == other.extras &&
            tags == other.tags &&
            parameters == other.parameters &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Mixes properties in the same order as equals, with nulls adding 0. Example: if only
     * isAllowHardware differs, Boolean hash codes 1231 and 1237 differ by 6, and that gap is then
     * multiplied by 31 once for each of the nine later properties, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + isAllowHardware.hashCode()
        result = 31 * result + isAllowRgb565.hashCode()
        result = 31 * result + isPremultiplied.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + extras.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
