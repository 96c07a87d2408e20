package payment

typealias CharCase = app.support.CharCase
