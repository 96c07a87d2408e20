package com.garvabex.app.support

// The push service opens the encrypted preferences under this name.
typealias EncryptedPrefs = app.security.EncryptedPrefs
