package app.logging

/** The name compiled-form code uses for [AppLogger]. */
typealias Logger = AppLogger
