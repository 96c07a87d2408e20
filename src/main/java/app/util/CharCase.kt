package app.util

typealias CharCase = app.support.CharCase
