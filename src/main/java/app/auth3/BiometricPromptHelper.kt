/*
 * Shows the biometric prompt for MainActivity by storing the executor and callback on the shared
 * BiometricViewModel, finding or adding the BiometricFragment, filling its prompt info and then
 * launching the credential screen, a delayed prompt or the prompt itself. Argument checks run
 * first and throw; a missing fragment manager, saved state or missing activity only logs and
 * returns. The callback is stored on the view model before those early returns, so it is already
 * set even when no prompt appears.
 */
package app.auth3

import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import biometric.ShowPromptRunnable
import com.garvabex.app.MainActivity
import com.garvabex.app.R
import compat.ExecutorCompat
import executor.HandlerExecutor
import fragment.BackStackRecord
import fragment.FragmentHostCallback
import app.http.ExecutorHost
import injector.ContextInjector
import prompt.AuthenticatorUtils
import promptinfo.PromptInfo
import java.util.concurrent.Executor
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricViewModel

/**
 * Показывает системный диалог биометрической аутентификации и вызывает колбэки при успехе или ошибке.
 */
object BiometricPromptHelper {
    fun showBiometricPrompt(
        activity: MainActivity,
        title: String,
        onSuccess: () -> Any?,
        onError: (String) -> Unit
    ) {
        // From API 28 the executor comes from ExecutorCompat.getMainExecutor; below that a
        // HandlerExecutor posts to a Handler on the activity's main looper.
        val executor: Executor = if (Build.VERSION.SDK_INT >= 28) ExecutorCompat.getMainExecutor(activity) else HandlerExecutor(Handler(activity.mainLooper), 0)
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        val deviceCredentialAllowed = AuthenticatorUtils.isDeviceCredentialAllowed(255)
        // The cancel text is a fixed non-empty literal, so this check cannot throw, and the next
        // one throws exactly when isDeviceCredentialAllowed(255) returns true.
        if (TextUtils.isEmpty("Отмена") && !deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        if (!TextUtils.isEmpty("Отмена") && deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
        }
        val biometricPromptHelper = BiometricAuthCallback(onSuccess, onError)
        val fragmentManager = (activity.fragments.host as FragmentHostCallback).fragmentManager
        val viewModel = ViewModelProvider(activity).get(BiometricViewModel::class)
        viewModel.clientExecutor = executor
        viewModel.clientCallback = biometricPromptHelper
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        }
        if (fragmentManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }
        // Reusing a fragment found by this tag avoids adding a second BiometricFragment on
        // repeated calls.
        val fragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragment?
        val biometricFragmentPrompt = if (fragment == null) {
            val biometricPromptHelper = BiometricFragment()
            val transaction = BackStackRecord(fragmentManager)
            transaction.doAddOp(0, biometricPromptHelper, "androidx.biometric.BiometricFragment", 1)
            // Committing and then executing pending actions at once carries out the add before the
            // fragment's activity is read below.
            transaction.commitInternal(true)
            fragmentManager.execPendingActions(true)
            fragmentManager.forcePostponedTransactions()
            biometricPromptHelper
        } else {
            fragment
        }
        val client = biometricFragmentPrompt.activity
        if (client == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
            return
        }
        val promptInfo = PromptInfo(title, 3)
        val state = biometricFragmentPrompt.viewModel
        state.promptInfo = promptInfo
        state.cryptoObject = null
        // When the fragment manages the device-credential button, the negative button gets the
        // confirm_device_credential_password string; otherwise any earlier override is cleared.
        val flag = biometricFragmentPrompt.isManagingDeviceCredentialButton()
        val state2 = biometricFragmentPrompt.viewModel
        if (flag) {
            state2.negativeButtonTextOverride = biometricFragmentPrompt.getString(R.string.confirm_device_credential_password)
        } else {
            state2.negativeButtonTextOverride = null
        }
        // Three outcomes: a managed credential button with canAuthenticate() not 0 marks a result
        // as awaited and launches the credential activity; otherwise a delaying view model posts
        // the prompt after 600 ms; otherwise the prompt shows now.
        if (biometricFragmentPrompt.isManagingDeviceCredentialButton() && ExecutorHost(ContextInjector(client, 2)).canAuthenticate() != 0) {
            biometricFragmentPrompt.viewModel.isAwaitingResult = true
            biometricFragmentPrompt.launchConfirmCredentialActivity()
        } else if (biometricFragmentPrompt.viewModel.isDelayingPrompt) {
            biometricFragmentPrompt.handler.postDelayed(ShowPromptRunnable(biometricFragmentPrompt), 600L)
        } else {
            biometricFragmentPrompt.showPromptForAuthentication()
        }
    }
}
