package app.common

typealias CharCase = app.support.CharCase
