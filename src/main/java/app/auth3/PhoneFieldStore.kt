package app.auth3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.storage.SecureSessionStore

/** PIN entry: up to six digits, checked against the stored hash. */
class PhoneFieldStore(val pinStorage: SecureSessionStore) : ViewModel() {
    var state by mutableStateOf(PinUiState(hasPin = pinStorage.getPinHash() != null))

    fun setPin(pin: String) {
        state = state.copy(pin = pin.filter { it.isDigit() }.take(6), error = null)
    }

    companion object {
        // The stored PIN hash is the SHA-256 hex of the PIN.
        fun hashPin(pin: String): String = Sha256Hasher.sha256Hex(pin)
    }
}
