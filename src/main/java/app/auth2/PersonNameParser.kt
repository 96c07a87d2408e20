package app.auth2

/** The name parser DeviceCoroutine (variant 6) reads: PersonName.parsePersonName. */
typealias PersonNameParser = PersonName
