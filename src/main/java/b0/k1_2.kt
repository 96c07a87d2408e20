package b0

// b0.k1_2 = the one-argument merged callback written out as app.ui.ActionHandler (same fields and
// kinds: 10 the dialog entry's dispose effect, 13 the search retry, 17 the lazy list of a list state).
typealias k1_2 = app.ui.ActionHandler
