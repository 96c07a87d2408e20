/*
 * Chat list entry marking a date, printed as DateSep(label=...).
 */
package app.chat

data class DateSeparator(val label: String) : ChatItem() {
    override fun toString(): String = "DateSep(label=" + label + ")"
}
