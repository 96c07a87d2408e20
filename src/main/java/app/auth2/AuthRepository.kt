/*
 * Wraps the authentication API and keeps the secure session store in step with it. Login and email
 * verification both receive tokens and a user, log what kind of token arrived, replace the stored
 * session, and then try to refresh the profile. Any failure of that profile refresh is ignored.
 * Profile updates write the returned user's identity, phone and role back to storage. Logout first
 * tries to unregister push tokens when an access token is stored, then clears the session, the PIN
 * hash and the biometric flag.
 */
package app.auth2

import app.data.dto.DataStore
import app.data.dto.ServicePushTokenRequestDto
import app.data.network.AuthApi
import app.data.network.LoginRequest
import app.data.network.RegisterRequest
import app.data.network.UpdateProfileRequest
import app.data.network.UserDto
import app.data.network.VerifyEmailRequest
import app.logging.AppLogger
import app.storage.SecureSessionStore

class AuthRepository(
    private val remote: AuthApi,
    private val storage: SecureSessionStore,
    // Used during logout for the push token requests.
    private val apiService: DataStore
) {
    /**
     * If remote.login throws, the exception reaches the caller before storage is touched, so the
     * existing session stays as it was.
     */
    suspend fun login(email: String, password: String) {
        val response = remote.login(LoginRequest(email = email.trim(), password = password.trim()))
        val user = response.user
        logAuthDebug("login", response.accessToken, user.id, user.email)
        storage.clearSession()
        storage.saveSession(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            email = user.email,
            username = user.username,
            userId = user.id,
            userRole = user.role
        )
        // The session is already saved at this point, so a failed profile fetch does not fail the
        // login. On success, the identity, phone and role are overwritten with the fetched values.
        runCatching { fetchAndStoreProfile() }
    }

    private companion object {
        /**
         * Only the token's prefix is inspected and only a label is logged, never the token itself.
         */
        private fun logAuthDebug(label: String, accessToken: String, userId: String?, email: String) {
            val tokenType = when {
                accessToken.startsWith("eyJ") -> "JWT"
                accessToken.startsWith("test_token_") -> "test_token (ожидался JWT!)"
                else -> "unknown (ожидался JWT!)"
            }
            AppLogger.info("Auth", "$label: tokenType=$tokenType, userId=$userId, email=$email")
        }
    }

    suspend fun register(email: String, password: String, username: String, invitationCode: String?) {
        // A blank invitation code is sent as null. For example, "  " becomes null and " AB1 "
        // becomes "AB1".
        val code = invitationCode?.trim()?.takeIf { it.isNotEmpty() }
        // Registration stores nothing locally. The session is only saved by login or verifyEmail.
        remote.register(
            RegisterRequest(
                email = email.trim(),
                password = password.trim(),
                username = username.trim(),
                inviteCode = code
            )
        )
    }

    /**
     * Exceptions reach callers of this public method. Inside this class, both calls wrap it in
     * runCatching.
     */
    suspend fun fetchAndStoreProfile() {
        val user = remote.getCurrentUser()
        storage.updateIdentity(user.username, user.id, user.email)
        storage.setUserPhone(user.phone)
        storage.setUserRole(user.role)
    }

    /**
     * Обновляет профиль пользователя и обновляет сохранённые данные.
     */
    suspend fun updateProfile(username: String, email: String, phone: String?): UserDto {
        // A blank phone is sent as null. The username and email are sent untrimmed, unlike in
        // register.
        val phoneForApi = phone?.trim()?.takeIf { it.isNotEmpty() }
        val updated = remote.updateProfile(
            UpdateProfileRequest(username = username, email = email, phone = phoneForApi)
        )
        // Storage is updated from the server's response rather than from the arguments, so any
        // normalisation done by the server is what gets kept.
        storage.updateIdentity(updated.username, updated.id, updated.email)
        storage.setUserPhone(updated.phone)
        storage.setUserRole(updated.role)
        return updated
    }

    suspend fun logout() {
        val accessToken = storage.getAccessToken()
        // Push unregistering is only attempted when a non-blank access token is stored. The two
        // requests are wrapped separately, so a failure of the first does not skip the second.
        if (!accessToken.isNullOrBlank()) {
            // Failures of the push token requests are ignored.
            runCatching { apiService.unregisterPushToken(ServicePushTokenRequestDto(null, "ios")) }
            runCatching { apiService.unregisterPushToken(ServicePushTokenRequestDto(null, "android")) }
        }
        remote.deleteAccount()
        storage.clearSession()
        val editor = storage.securePrefs.edit()
        editor.remove("pinHash")
        editor.apply()
        storage.setBiometricEnabled(false)
    }

    /**
     * Follows the same steps as login: the tokens from verification replace the stored session.
     * Unlike login, the email and code are not trimmed.
     */
    suspend fun verifyEmail(email: String, code: String) {
        val response = remote.verifyEmail(VerifyEmailRequest(email = email, code = code))
        val user = response.user
        logAuthDebug("verifyEmail", response.accessToken, user.id, user.email)
        storage.clearSession()
        storage.saveSession(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            email = user.email,
            username = user.username,
            userId = user.id,
            userRole = user.role
        )
        runCatching { fetchAndStoreProfile() }
    }
}
