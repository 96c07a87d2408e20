package app.device.sync

import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import app.auth.SecurityNavigationAction
import app.auth.SecurityUiState
import com.garvabex.app.MainActivity
import i2.h0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the PIN screen opens: with a stored PIN, biometrics enabled, a MainActivity host and
 * BIOMETRIC_SUCCESS, it marks [eligible] and shows the biometric prompt at once; success runs
 * [onSuccess].
 */
class StatusCoroutine(
    private val eligible: MutableState<Boolean>,
    private val state: SecurityUiState,
    private val activity: MainActivity?,
    private val onSuccess: SecurityNavigationAction,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val host = activity ?: return
        eligible.value = state.hasPin && state.biometricEnabled &&
            BiometricManager.from(host).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        if (eligible.value) {
            h0_2(26, host, onSuccess).invoke()
        }
    }
}
