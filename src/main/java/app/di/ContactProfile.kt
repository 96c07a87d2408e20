package app.di

/** The stored identity of the signed-in user as a contact form takes it. */
data class ContactProfile(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
)
