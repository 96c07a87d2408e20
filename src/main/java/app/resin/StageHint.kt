/*
 * Holds a named programme stage and its duration in milliseconds, with value equality, hashing and
 * text built from both fields.
 */
package app.resin

class StageHint(val name: String, val durationMs: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StageHint) return false
        return name == other.name && durationMs == other.durationMs
    }
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + durationMs
        return result
    }
    override fun toString(): String = "StageHint(name=$name, ms=$durationMs)"
}
