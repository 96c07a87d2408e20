package ah

// ah.j = the merged four-value lambda that the first commit names app.http.UiAction (the device
// wizard's navigator, kind 10, and the order item's add-to-cart action, kind 25).
typealias j = app.http.UiAction
