/*
 * Holds the signed-in session (tokens, email, username, id, phone and role) in an EncryptedPrefs
 * file whose key comes from a MasterKeyBuilder set up at construction. saveSession writes a full
 * session, saveTokens replaces only the token pair, the setters adjust single fields and
 * clearSession removes the session keys. Null or blank inputs remove a key rather than store an
 * empty value.
 */
package app.storage

import android.content.Context
import app.security.EncryptedPrefs
import app.sync.MasterKeyBuilder

class SecureSessionStore(context: Context) {

    @JvmField val securePrefs: EncryptedPrefs

    init {
        val keyBuilder = MasterKeyBuilder(context)
        // setup runs before build, and the built key opens the prefs file.
        keyBuilder.setup()
        securePrefs = EncryptedPrefs.create(
            context,
            "flowx_secure_prefs",
            keyBuilder.build()
        )
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "accessToken"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
        private const val KEY_USER_EMAIL = "userEmail"
        private const val KEY_USERNAME = "username"
        private const val KEY_USER_ID = "userId"
        private const val KEY_USER_PHONE = "userPhone"
        private const val KEY_USER_ROLE = "userRole"
    }

    fun saveSession(
        accessToken: String,
        refreshToken: String,
        email: String,
        username: String? = null,
        userId: String? = null,
        userRole: String? = null,
    ) {
        val editor = securePrefs.edit()
        editor.putString(KEY_ACCESS_TOKEN, accessToken)
        editor.putString(KEY_REFRESH_TOKEN, refreshToken)
        editor.putString(KEY_USER_EMAIL, email)
        // A null optional field removes any value from an earlier session instead of keeping it.
        if (username != null) editor.putString(KEY_USERNAME, username) else editor.remove(KEY_USERNAME)
        if (userId != null) editor.putString(KEY_USER_ID, userId) else editor.remove(KEY_USER_ID)
        if (userRole != null) editor.putString(KEY_USER_ROLE, userRole) else editor.remove(KEY_USER_ROLE)
        // Saving and clearing use commit, while the identity, phone, role and biometric setters
        // use apply.
        editor.commit()
    }

    fun getAccessToken(): String? = securePrefs.getString(KEY_ACCESS_TOKEN, null)

    fun getRefreshToken(): String? = securePrefs.getString(KEY_REFRESH_TOKEN, null)

    /** Stores a refreshed token pair; the rest of the session stays as it is. */
    fun saveTokens(accessToken: String, refreshToken: String) {
        securePrefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).putString(KEY_REFRESH_TOKEN, refreshToken).commit()
    }

    fun clearSession() {
        val editor = securePrefs.edit()
        editor.remove(KEY_ACCESS_TOKEN)
        editor.remove(KEY_REFRESH_TOKEN)
        editor.remove(KEY_USER_EMAIL)
        editor.remove(KEY_USERNAME)
        editor.remove(KEY_USER_ID)
        // Phone is cleared along with the rest, though saveSession never writes it; pinHash and
        // biometricEnabled are left in place.
        editor.remove(KEY_USER_PHONE)
        editor.remove(KEY_USER_ROLE)
        editor.commit()
    }

    /**
     * A blank stored phone or role reads back as null.
     */
    fun getUserPhone(): String? = securePrefs.getString(KEY_USER_PHONE, null)?.takeIf { it.isNotBlank() }

    fun getUserRole(): String? = securePrefs.getString(KEY_USER_ROLE, null)?.takeIf { it.isNotBlank() }

    fun updateIdentity(username: String?, userId: String?, email: String?) {
        val editor = securePrefs.edit()
        // Unlike setUserPhone, an empty but non-null string is stored as is here.
        if (username != null) editor.putString(KEY_USERNAME, username) else editor.remove(KEY_USERNAME)
        if (userId != null) editor.putString(KEY_USER_ID, userId) else editor.remove(KEY_USER_ID)
        if (email != null) editor.putString(KEY_USER_EMAIL, email) else editor.remove(KEY_USER_EMAIL)
        editor.apply()
    }

    fun getUserEmail(): String? = securePrefs.getString(KEY_USER_EMAIL, null)

    fun getUsername(): String? = securePrefs.getString(KEY_USERNAME, null)

    fun getUserId(): String? = securePrefs.getString(KEY_USER_ID, null)

    /**
     * pinHash uses a literal key outside the companion constants and is only read in this class.
     */
    fun getPinHash(): String? = securePrefs.getString("pinHash", null)

    fun setUserPhone(phone: String?) {
        val editor = securePrefs.edit()
        // Phone is trimmed before saving; null or blank removes it.
        if (phone.isNullOrBlank()) editor.remove(KEY_USER_PHONE)
        else editor.putString(KEY_USER_PHONE, phone.trim())
        editor.apply()
    }

    fun setUserRole(role: String?) {
        val editor = securePrefs.edit()
        if (role.isNullOrBlank()) editor.remove(KEY_USER_ROLE)
        else editor.putString(KEY_USER_ROLE, role.trim())
        editor.apply()
    }

    fun setBiometricEnabled(enabled: Boolean) {
        val editor = securePrefs.edit()
        editor.putBoolean("biometricEnabled", enabled)
        editor.apply()
    }
}
