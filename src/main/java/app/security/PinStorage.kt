package app.security

import app.storage.SecureSessionStore

/**
 * The PIN switch-off (DeviceEventLambda kind 8) names the session store PinStorage: its prefs are
 * the encrypted prefs holding "pinHash", and with the PIN goes biometric unlock.
 */
typealias PinStorage = SecureSessionStore

val PinStorage.prefs: EncryptedPrefs get() = securePrefs

fun PinStorage.setPinEnabled(enabled: Boolean) = setBiometricEnabled(enabled)
