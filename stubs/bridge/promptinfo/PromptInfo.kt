package promptinfo

import androidx.biometric.BiometricPrompt

// promptinfo.PromptInfo(title, 3) = new BiometricPrompt.PromptInfo(title, null, null, "Отмена",
// true, false, 0): R8 folded the caller's constant negative text and flags into the constructor.
@Suppress("UNUSED_PARAMETER")
fun PromptInfo(title: CharSequence, flags: Int): BiometricPrompt.PromptInfo =
    BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setNegativeButtonText("Отмена")
        .build()
