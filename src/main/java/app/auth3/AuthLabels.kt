package app.auth3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Text-button labels of the auth screens; AuthButtonContent draws them in compiled form.
@Suppress("UNCHECKED_CAST")
val SignInLinkLabel = AuthButtonContent.loginButton as @Composable RowScope.() -> Unit

@Suppress("UNCHECKED_CAST")
val ForgotPasswordLabel = AuthButtonContent.forgotPasswordButton as @Composable RowScope.() -> Unit

@Suppress("UNCHECKED_CAST")
val CreateAccountLabel = AuthButtonContent.createAccountButton as @Composable RowScope.() -> Unit

@Suppress("UNCHECKED_CAST")
val BackToLoginLabel = AuthButtonContent.backToLoginButton as @Composable RowScope.() -> Unit

@Suppress("UNCHECKED_CAST")
val ContinueLabel = AuthButtonContent.continueButton as @Composable RowScope.() -> Unit
