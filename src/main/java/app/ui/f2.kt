package app.ui

import app.order.OrderLocation

// app.ui.f2 = the pick handler of ComposeBlock.LocationList: it receives the tapped location.
typealias f2 = (OrderLocation) -> Unit
