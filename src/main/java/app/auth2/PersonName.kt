/*
 * Splits a free-form full name into a first name and a last name, dropping any token that contains
 * "@" or equals the email, ignoring case. For example, "  Ann  Lee Smith " gives "Ann" and "Lee
 * Smith", while "a@b" alone gives two empty names.
 */
package app.auth2

data class PersonName(
    val firstName: String,
    val lastName: String,
) {
    companion object {

        fun parsePersonName(fullName: String?, email: String?): PersonName {
            val safeEmail = (email ?: "").trim()
            val safeFullName = (fullName ?: "").trim()

            // Splitting an empty string yields a single empty token, and the isNotEmpty filter
            // removes it.
            val parts: List<String> = safeFullName
                .split(Regex("\\s+"))
                .filter { it.isNotEmpty() }
                .filterNot { it.contains("@") }
                .filterNot { safeEmail.isNotEmpty() && it.equals(safeEmail, ignoreCase = true) }

            return when (parts.size) {
                0 -> PersonName(firstName = "", lastName = "")
                1 -> PersonName(firstName = parts[0], lastName = "")
                else -> PersonName(firstName = parts.first(), lastName = parts.drop(1).joinToString(" "))
            }
        }
    }
}
