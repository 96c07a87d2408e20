package app.checkout

typealias ThemeColors = app.theme.ThemeColors
