package app.auth3

import androidx.biometric.BiometricBridge
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import fragment.FragmentHostCallback
import java.util.concurrent.Executor

// Members of the fragment and biometric libraries under the names BiometricPromptHelper calls
// (package-private in the libraries, reached through androidx.biometric.BiometricBridge).

internal class ActivityFragments(val host: Any)

internal val FragmentActivity.fragments: ActivityFragments
    get() = ActivityFragments(FragmentHostCallback(supportFragmentManager))

// executePendingTransactions() runs execPendingActions(true) and then forces postponed transactions.
internal fun FragmentManager.execPendingActions(@Suppress("UNUSED_PARAMETER") allowStateLoss: Boolean): Boolean =
    executePendingTransactions()

internal fun FragmentManager.forcePostponedTransactions() = Unit

internal val BiometricFragment.viewModel: BiometricViewModel get() = BiometricBridge.viewModel(this)
internal val BiometricFragment.handler get() = BiometricBridge.handler(this)
internal fun BiometricFragment.isManagingDeviceCredentialButton(): Boolean = BiometricBridge.isManagingDeviceCredentialButton(this)
internal fun BiometricFragment.launchConfirmCredentialActivity() = BiometricBridge.launchConfirmCredentialActivity(this)
internal fun BiometricFragment.showPromptForAuthentication() = BiometricBridge.showPromptForAuthentication(this)

internal var BiometricViewModel.clientExecutor: Executor?
    get() = BiometricBridge.getClientExecutor(this)
    set(value) = BiometricBridge.setClientExecutor(this, value)
internal var BiometricViewModel.clientCallback: BiometricPrompt.AuthenticationCallback?
    get() = BiometricBridge.getClientCallback(this)
    set(value) = BiometricBridge.setClientCallback(this, value)
internal var BiometricViewModel.promptInfo: BiometricPrompt.PromptInfo?
    get() = BiometricBridge.privateField(this, "mPromptInfo") as BiometricPrompt.PromptInfo?
    set(value) = BiometricBridge.setPromptInfo(this, value)
internal var BiometricViewModel.cryptoObject: BiometricPrompt.CryptoObject?
    get() = BiometricBridge.getCryptoObject(this)
    set(value) = BiometricBridge.setCryptoObject(this, value)
internal var BiometricViewModel.negativeButtonTextOverride: CharSequence?
    get() = BiometricBridge.privateField(this, "mNegativeButtonTextOverride") as CharSequence?
    set(value) = BiometricBridge.setNegativeButtonTextOverride(this, value)
internal var BiometricViewModel.isAwaitingResult: Boolean
    get() = BiometricBridge.isAwaitingResult(this)
    set(value) = BiometricBridge.setAwaitingResult(this, value)
internal var BiometricViewModel.isDelayingPrompt: Boolean
    get() = BiometricBridge.isDelayingPrompt(this)
    set(value) = BiometricBridge.setDelayingPrompt(this, value)

// UriHandler.openUri under the name LegalLinkAction calls.
internal fun androidx.compose.ui.platform.UriHandler.openUrl(uri: String) = openUri(uri)

// The packed value of a boxed Color, as the Icon tint parameter takes it.
internal val androidx.compose.ui.graphics.Color.iconTint: Long get() = value.toLong()
