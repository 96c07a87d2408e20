package app.presence

// Пустое действие-заглушка.
internal val NO_OP: () -> Unit = {}
