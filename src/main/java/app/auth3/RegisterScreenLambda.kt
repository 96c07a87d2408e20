/*
 * Packs one of two composable screens into one class: a kind tag plus four untyped slots, filled
 * by a public constructor and read back by the content lambda. With kind 0 the slots go straight
 * to AuthStateEffect. With any other kind they are cast back to a store, an observed
 * SignUpUiState, routes and a sign-in action, and drawn as a registration form. Each form field
 * shows a value from the state and sends edits to the matching store setter. The casts hold only
 * because each constructor fills the slots in a fixed order.
 */
package app.auth3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.AuthUiState
import app.auth.SecurityNavigationAction
import app.auth.SignInNavigationAction
import app.device.AuthStateEffect
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.flowx.ui.AppLogo
import app.flowx.ui.AuthHelpers
import app.flowx.ui.MailTextField
import app.flowx.ui.SpamNoticeRow

/**
 * The primary constructor is private, so kind and slot contents can only be paired through the two
 * public constructors below.
 */
class RegisterScreenLambda private constructor(
    private val kind: Int,
    private val owner: Any,
    private val onNavigate: Any?,
    private val state: Any,
    private val navigation: Any,
) {

    /**
     * Built once per instance; reading uiState.value inside it makes Compose recompose the form
     * whenever that State changes.
     */
    val content: @Composable () -> Unit = {
        when (kind) {
            // Slots are passed in constructor order; kind 1, or any value other than 0, falls to
            // the registration branch.
            0 -> AuthStateEffect(
                owner as AuthUiState,
                onNavigate as SecurityNavigationAction,
                state as NavigationLambda,
                navigation as NavigationRoutes,
            )
            else -> {
                // These casts match what the second constructor stored; mixing slots from the
                // first constructor would throw ClassCastException here.
                val registerStore = owner as ZipFieldStore
                // Generic arguments are erased at runtime, so only the State type is checked here,
                // not SignUpUiState.
                @Suppress("UNCHECKED_CAST")
                val uiState = onNavigate as State<SignUpUiState>
                // Slot names do not describe kind 1 contents: state holds the routes handed to
                // register, navigation holds the sign-in action.
                val onRegistered = state as NavigationRoutes
                val onSignInClick = navigation as SignInNavigationAction
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Logo
                    AppLogo()

                    // Title
                    Text(
                        text = "Регистрация",
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )

                    // Inner group with tighter spacing: fields, inline errors and the register
                    // action, which calls registerStore.register(onRegistered) and is enabled only
                    // when not loading and isFormValid() holds.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(15.dp),
                    ) {
                        // Email
                        MailTextField(
                            value = uiState.value.email,
                            onValueChange = registerStore::setEmail,
                            label = "Email",
                        )

                        // Password
                        MailTextField(
                            value = uiState.value.password,
                            onValueChange = registerStore::setPassword,
                            label = "Пароль",
                            isPassword = true,
                        )

                        // Password strength indicator
                        val password = uiState.value.password
                        // Warns only for a non-empty password that AuthHelpers.isStrongPassword
                        // rejects; an empty field shows nothing, so "" gives null while "abc"
                        // shows the message if rejected.
                        val passwordWarning = when {
                            password.length > 0 && !AuthHelpers.isStrongPassword(password) ->
                                "Пароль должен содержать минимум 8 символов, включая заглавные и строчные буквы, и цифры"
                            else -> null
                        }
                        // No Text is emitted when passwordWarning is null, so the column gains no
                        // gap for it.
                        passwordWarning?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }

                        // Confirm Password
                        MailTextField(
                            value = uiState.value.confirmPassword,
                            onValueChange = registerStore::setConfirmPassword,
                            label = "Повторите пароль",
                            isPassword = true,
                        )

                        // Password match error
                        val current = uiState.value
                        // Mismatch appears only once confirm has text: password "Abc12345" with
                        // confirm "Abc" shows it, with confirm "" it stays hidden.
                        if (current.confirmPassword.length > 0
                            && current.password != current.confirmPassword
                        ) {
                            Text(
                                text = "Пароли не совпадают",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }

                        // Invite Code
                        MailTextField(
                            value = uiState.value.inviteCode,
                            onValueChange = registerStore::setInviteCode,
                            label = "Код приглашения (необязательно)",
                        )

                        // General error
                        uiState.value.error?.let {
                            // Any non-null error from the state is shown here, below the invite
                            // code field.
                            Text(
                                text = it,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }

                        // Register button
                        SpamNoticeRow(
                            text = if (uiState.value.isLoading) "Регистрация..." else "Регистрация",
                            onAction = { registerStore.register(onRegistered) },
                            enabled = !uiState.value.isLoading && uiState.value.isFormValid(),
                        )
                    }

                    // Sign-in link
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Уже есть аккаунт?",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // onSignInClick is passed directly as onClick, so the action runs
                        // unchanged on tap.
                        TextButton(
                            onClick = onSignInClick,
                            content = SignInLinkLabel,
                        )
                    }
                }
            }
        }
    }

    /**
     * Kind 0 slots: auth state, security action, navigation lambda, routes, in that order.
     */
    constructor(
        authState: AuthUiState,
        securityAction: SecurityNavigationAction,
        navLambda: NavigationLambda,
        navRoutes: NavigationRoutes,
    ) : this(
        kind = 0,
        owner = authState,
        onNavigate = securityAction,
        state = navLambda,
        navigation = navRoutes,
    )

    /**
     * Kind 1 slots: store, observed state, routes for register, sign-in action, in that order.
     */
    constructor(
        registerStore: ZipFieldStore,
        uiState: State<SignUpUiState>,
        onRegistered: NavigationRoutes,
        onSignInClick: SignInNavigationAction,
    ) : this(
        kind = 1,
        owner = registerStore,
        onNavigate = uiState,
        state = onRegistered,
        navigation = onSignInClick,
    )
}
