/*
 * Chat list item holding a date label. Equality and hashCode use only label, and toString prints
 * it as DateSep(label=...).
 */
package chat

class DateSeparator(
    val label: String
) : ChatItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateSeparator) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        return "DateSep(label=" + label + ")"
    }
}
