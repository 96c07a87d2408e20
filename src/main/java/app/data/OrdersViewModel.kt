package app.data

/** The orders' view model under the name the order routes use. */
typealias OrdersViewModel = app.order.OrdersViewModel
