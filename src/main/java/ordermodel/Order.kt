package ordermodel

/** The order an order row acts on (ActionHandler kind 11) is the marketplace order. */
typealias Order = app.marketplace.OrderDto
