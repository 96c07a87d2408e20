package app.components

typealias CharCase = app.support.CharCase
