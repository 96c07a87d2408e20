package app.ui.offset

typealias CharCase = app.support.CharCase
