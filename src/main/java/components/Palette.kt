package components

typealias Palette = app.theme.Palette
