/*
 * One function object whose behaviour caseId selects at construction, with six Any? slots that
 * each branch casts to its own types. Branch 3 clears the first set state in a fixed order, and
 * branch 6 validates a PIN and stores its hash. The fallback branch returns what t0.c3_2 builds,
 * while the others return Unit.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.storage.SecureSessionStore
import app.marketplace.ProductDto
import app.auth3.PhoneFieldStore
import com.garvabex.app.data.device.DeviceDto
import java.util.Locale
import android.content.SharedPreferences
import androidx.compose.material3.SelectableDates

internal class DeviceActionsLambda3(
    private val dependency: Any?,
    private val deviceRef: Any?,
    private val stateOne: Any?,
    private val stateTwo: Any?,
    private val stateThree: Any?,
    private val stateFour: Any?,
    private val caseId: Int
) : Function0<Any?> {

    /**
     * Places secondFlagState, secondTextState, productState, flagState, textState and
     * thirdTextState in slot order, which gives branch 3 its clearing order: product, flag, text,
     * second flag, second text, third text.
     */
    constructor(
        productState: MutableState<*>,
        flagState: MutableState<*>,
        textState: MutableState<*>,
        secondFlagState: MutableState<*>,
        secondTextState: MutableState<*>,
        thirdTextState: MutableState<*>
    ) : this(secondFlagState, secondTextState, productState, flagState, textState, thirdTextState, 3)

    override fun invoke(): Any? {
        when (caseId) {
            3 -> {
                // Clears the first state that is set, in priority order
                val devicesUiState = stateFour as MutableState<String?>
                val deviceError = deviceRef as MutableState<String?>
                val sheetViewModel = dependency as MutableState<Boolean>
                val clientSyncing = stateThree as MutableState<String?>
                val articlesError = stateTwo as MutableState<Boolean>
                val userToken = stateOne as MutableState<ProductDto?>
                // Example: a null product and a true flag clears only the flag, and the next call
                // reaches the text. If all six are already clear, nothing changes.
                if (userToken.value != null) {
                    userToken.value = null
                    return Unit
                }
                if (articlesError.value) {
                    articlesError.value = false
                    return Unit
                }
                if (clientSyncing.value != null) {
                    clientSyncing.value = null
                    return Unit
                }
                if (sheetViewModel.value) {
                    sheetViewModel.value = false
                    return Unit
                }
                if (deviceError.value != null) {
                    deviceError.value = null
                    return Unit
                }
                if (devicesUiState.value != null) {
                    devicesUiState.value = null
                    return Unit
                }
            }

            6 -> {
                val deviceError = stateThree as MutableState<String>
                val errorMessage = stateOne as MutableState<String?>
                // Clears the earlier message first, so an old error never stays beside a newer
                // outcome.
                errorMessage.value = null
                val replacements = stateTwo as MutableState<String>
                // Counts characters, not digits: "12a4" passes, while "123" fails with the message
                // that the PIN must be at least 4 digits.
                if (replacements.value.length < 4) {
                    errorMessage.value = "PIN должен быть минимум 4 цифры"
                    return Unit
                }
                // Compares the entry with the confirmation in stateThree; "1234" against "1243"
                // sets the mismatch message and stores nothing.
                if (replacements.value != deviceError.value) {
                    errorMessage.value = "PIN не совпадает"
                    return Unit
                }
                val prefs = dependency as SecureSessionStore
                val codec = replacements.value
                // Writes only the hash from PhoneFieldStore.hashPin, under "pinHash"; apply()
                // persists asynchronously, so the following lines may run before the write reaches
                // disk.
                val key = PhoneFieldStore.hashPin(codec)
                val editor = prefs.securePrefs.edit() as SharedPreferences.Editor
                editor.putString("pinHash", key)
                editor.apply()
                // After saving, both inputs are emptied, the stateFour flag is set and the "PIN
                // saved" message shown; the deviceRef callback runs last.
                replacements.value = ""
                deviceError.value = ""
                val needsRefresh = stateFour as MutableState<Boolean>
                needsRefresh.value = true
                errorMessage.value = "PIN сохранён"
                val callback = deviceRef as () -> Unit
                callback()
            }

            else -> {
                // The only branch that returns a value other than Unit, built from three nullable
                // Longs, an IntRange, a fixed 0, SelectableDates and a Locale.
                return t0.c3_2(
                    dependency as Long?,
                    deviceRef as Long?,
                    stateOne as Long?,
                    stateTwo as IntRange,
                    0,
                    stateThree as SelectableDates,
                    stateFour as Locale
                )
            }
        }
        return Unit
    }
}
