package app.checkout

typealias CharCase = app.support.CharCase
