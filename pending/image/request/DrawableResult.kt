/*
 * Pairs a finished request's drawable with its data source, cache keys and sampling flags, giving
 * value equality across all seven properties.
 */
package image.request

import android.graphics.drawable.Drawable
import image.memory.MemoryCache
import image.source.DataSource

/**
 * The result of an image request.
 *
 * @property drawable The drawable that was returned.
 * @property dataSource The data source where the image originated.
 */
class DrawableResult internal constructor(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCache: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult() {

    /**
     * Identity short-circuits first; otherwise every property must match, and the nullable
     * memoryCache and diskCacheKey count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCache == other.memoryCache &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds the same seven properties in the same order with multiplier 31, null keys adding 0, so
     * results equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCache?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
