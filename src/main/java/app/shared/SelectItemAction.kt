package app.shared

/** The pick of a suggestion row: UiAction kind 4 (the line goes into the field, the list empties). */
typealias SelectItemAction = app.http.UiAction
