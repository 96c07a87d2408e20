package app.about

import androidx.compose.runtime.Composable

/** Titles and texts of the profile hub's confirmation dialogs. */
internal object ProfileDialogTexts {
    val deleteAccountTitle: @Composable (() -> Unit) get() = SetupScreenLambda.deleteConfirmPreview
    val deleteAccountText: @Composable (() -> Unit) get() = SetupScreenLambda.deleteAccountWarningPreview
    val logoutTitle: @Composable (() -> Unit) get() = SetupScreenLambda.exitPreview
    val logoutText: @Composable (() -> Unit) get() = SetupScreenLambda.exitConfirmPreview
}
