/*
 * Holds a cached Bitmap with string extras. Equality and hash combine both fields, so two values
 * match only when their bitmaps compare equal and their extras maps hold the same entries.
 */
package app.cache

import android.graphics.Bitmap

public class CacheValue(
    public val bitmap: Bitmap,
    public val extras: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheValue) return false
        
        return bitmap == other.bitmap &&
                extras == other.extras
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
