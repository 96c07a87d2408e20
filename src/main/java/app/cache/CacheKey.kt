/*
 * Identifies a cache entry by a key string plus a map of string extras, with value equality over
 * both fields and a Parcelable form so keys can pass through Android parcels. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: key, extras count, then each name and
 * value.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

public class CacheKey(
    public val key: String,
    public val extras: Map<String, String>
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        
        return key == other.key &&
                extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The count is written before the pairs so the reader knows how many strings to consume. Pair
     * order does not affect equality, because equality compares whole maps.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        for ((k, v) in extras) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    companion object CREATOR : Parcelable.Creator<CacheKey> {
        override fun createFromParcel(parcel: Parcel): CacheKey {
            val key = parcel.readString()
            val size = parcel.readInt()
            val extras = mutableMapOf<String, String>()
            repeat(size) {
                val k = parcel.readString()
                val v = parcel.readString()
                // A pair whose name or value reads as null is skipped, so the rebuilt map can hold
                // fewer entries than the count read.
                if (k != null && v != null) {
                    extras[k] = v
                }
            }
            // When the key string reads as null, the result has an empty key and no extras,
            // whatever pairs were read.
            return if (key != null) {
                CacheKey(key, extras)
            } else {
                CacheKey("", emptyMap())
            }
        }

        override fun newArray(size: Int): Array<CacheKey?> {
            return arrayOfNulls(size)
        }
    }
}
