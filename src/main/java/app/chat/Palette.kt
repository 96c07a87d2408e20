package app.chat

typealias Palette = app.theme.Palette
