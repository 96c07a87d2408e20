package app.device.ui

/** The device kind that ValveViewModel selects; the user type flow emits these kinds. */
typealias UserSession = ComponentKind
