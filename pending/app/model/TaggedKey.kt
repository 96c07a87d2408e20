/*
 * Map key combining an identifier, an optional tag and an environment, with hand-written equality
 * and hashing.
 */
package app.model

import app.fetch.CacheKey
import app.fetch.Identifier

class TaggedKey(val identifier: Identifier, val tag: String?, val environment: CacheKey) :
    TaggedKeyBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Environment is matched by reference, so equal but distinct environment objects make keys
        // unequal.
        return (other is TaggedKey)
            && identifier == other.identifier
            && tag == other.tag
            && environment === other.environment
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + environment.hashCode()
        return result
    }
}
