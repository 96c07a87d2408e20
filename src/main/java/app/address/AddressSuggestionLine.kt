/*
 * Holds one address suggestion's display lines together with an id that tells suggestions apart.
 */
package app.address

import java.util.UUID

/**
 * The id is part of the generated equals and hashCode, so two suggestions with the same text are
 * unequal unless they share an id.
 */
data class AddressSuggestionLine private constructor(
    val id: String,
    val primaryLine: String,
    val secondaryLine: String?,
    val effectiveLine: String
) {
    /** Each new suggestion line gets a random id. */
    constructor(primaryLine: String, secondaryLine: String?, effectiveLine: String) : this(
        UUID.randomUUID().toString(),
        primaryLine,
        secondaryLine,
        effectiveLine
    )
}
