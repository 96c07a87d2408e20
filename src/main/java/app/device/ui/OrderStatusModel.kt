package app.device.ui

/** The status shown under a service order's title and description: the order's status as the server sends it. */
data class OrderStatusModel(
    val status: String,
)
