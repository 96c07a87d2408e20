package collections

/**
 * Keeps entries in parallel arrays: hashes sorted ascending, keyValues holding key i at 2*i and
 * its value at 2*i+1.
 */
class HashArrayMap {

    @JvmField
    var hashes = IntArray(0)

    @JvmField
    var keyValues = arrayOfNulls<Any>(0)

    @JvmField
    var size = 0

    /**
     * Returns the entry index for obj, or the bitwise inverse of its insertion point. Example:
     * hashes [3,5,5,9] with no match for hash 5 returns ~3 = -4.
     */
    fun indexOf(hash: Int, obj: Any?): Int {

        val i = size
        if (i == 0) return -1

        // Binary search for the hash key
        var low = 0
        var high = i - 1
        var hash1 = 0
        while (true) {
            if (low > high) {
                // Not found: ~low is negative and encodes where the hash would be inserted.
                hash1 = low.inv()
                break
            }
            hash1 = (low + high) ushr 1
            val midHash = hashes[hash1]
            if (midHash < hash) {
                low = hash1 + 1
            } else if (midHash > hash) {
                high = hash1 - 1
            } else {
                break
            }
        }
        // A negative hash1 short-circuits before the array read.
        if (hash1 < 0 || obj == keyValues[hash1 shl 1]) return hash1

        // Search for a matching key after the index
        var index: Int
        // Several keys can share a hash, so the whole run of equal hashes is scanned.
        index = hash1 + 1
        while (index < i && hashes[index] == hash) {
            if (obj == keyValues[index shl 1]) return index
            index++
        }

        // Search for a matching key before the index
        var before = hash1 - 1
        while (before >= 0 && hashes[before] == hash) {
            if (obj == keyValues[before shl 1]) return before
            before--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return index.inv()
    }

    /** Returns an index in the key/value container, with either the key found or a negative value. */
    fun indexOfNull(): Int {
        // Same search as indexOf, with the null key stored under hash 0.
        val N = size
        // If nothing is in here, nothing to look for.
        if (N == 0) return -1
        // Binary search for the hash code of the null key.
        var low = 0
        var high = N - 1
        var index = 0
        while (true) {
            if (low > high) {
                index = low.inv()
                break
            }
            index = (low + high) ushr 1
            val midHash = hashes[index]
            if (midHash < 0) {
                low = index + 1
            } else if (midHash > 0) {
                high = index - 1
            } else {
                break
            }
        }
        // If the hash code wasn't found, the key wasn't here.
        if (index < 0) return index
        // If the key at the returned index matches, that's what we want.
        if (keyValues[index shl 1] == null) return index
        // Search for a matching key after the index.
        var e = index + 1
        while (e < N && hashes[e] == 0) {
            if (keyValues[e shl 1] == null) return e
            e++
        }
        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (keyValues[i shl 1] == null) return i
            i--
        }
        // Key not found -- return negative value indicating where a new entry for this key should go.
        return e.inv()
    }

    /**
     * Accepts both HashArrayMap and any Map. Null or mismatched-type lookups end up as false
     * rather than throwing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            when (other) {
                is HashArrayMap -> {
                    val N = size
                    if (N != other.size) {
                        return false
                    }
                    for (i in 0 until N) {
                        val key = keyValues[i shl 1]
                        val mine = keyValues[(i shl 1) + 1]
                        val theirs: Any?
                        val index = if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)
                        theirs = if (index >= 0) other.keyValues[(index shl 1) + 1] else null
                        if (mine == null) {
                            if (theirs != null) {
                                return false
                            }
                            // A null value looks the same as an absent key, so this confirms the
                            // key is really there.
                            if ((if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0) {
                                return false
                            }
                        } else {
                            if (mine != theirs) {
                                return false
                            }
                        }
                    }
                }
                is Map<*, *> -> {
                    if (size != other.size) {
                        return false
                    }
                    for (i in 0 until size) {
                        val key = keyValues[i shl 1]
                        val mine = keyValues[(i shl 1) + 1]
                        val theirs = other[key]
                        if (mine == null) {
                            if (theirs != null) {
                                return false
                            }
                            if (!other.containsKey(key)) {
                                return false
                            }
                        } else {
                            if (mine != theirs) {
                                return false
                            }
                        }
                    }
                }
                else -> {
                    return false
                }
            }
            return true
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }

    }

    /**
     * Summing per-entry terms makes the result independent of entry order. Values sit at odd
     * slots, so v starts at 1.
     */
    override fun hashCode(): Int {
        val hashes = this.hashes
        val keyValues = this.keyValues
        var result = 0
        var i = 0
        var v = 1
        val s = size
        while (i < s) {
            val value = keyValues[v]
            result += (value?.hashCode() ?: 0) xor (hashes[i])
            i++
            v += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        // Sized for about 28 characters per entry to limit regrowth.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = keyValues[i shl 1]
            // A map that contains itself would recurse forever here.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = keyValues[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
