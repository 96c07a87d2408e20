package app.home

/** One entry of the home dashboard: a card with a title and an optional line under it. */
data class HomeItem(
    val title: String,
    val subtitle: String? = null,
)
