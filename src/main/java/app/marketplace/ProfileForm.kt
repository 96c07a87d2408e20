package app.marketplace

/** The buyer's contact details as the profile form edits them. */
data class ProfileForm(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
)
