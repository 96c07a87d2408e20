package app.order

/** A place an order can be taken to: its [title] (e.g. "Дом") and the full [address]. */
data class OrderLocation(
    val id: String,
    val title: String,
    val address: String,
)
