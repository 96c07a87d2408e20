package app.checkout

typealias FormatUtils = app.support.FormatUtils
