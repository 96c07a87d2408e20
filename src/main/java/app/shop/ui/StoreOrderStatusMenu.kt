package app.shop.ui

/**
 * The statuses a store can put an order in, as the status menu lists them: the status the server
 * takes (StoreAdminStatusBody) and its label.
 */
val menuOptions: List<Pair<String, String>> = listOf(
    "confirmed" to "Подтверждён",
    "processing" to "В обработке",
    "shipped" to "Отправлен",
    "delivered" to "Доставлен",
    "cancelled" to "Отменён",
)
