package app.ui

typealias CharCase = app.support.CharCase
