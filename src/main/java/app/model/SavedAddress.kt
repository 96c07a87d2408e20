package app.model

/** A saved delivery address as the checkout's address sheet lists it. */
data class SavedAddress(val id: String, val title: String)
