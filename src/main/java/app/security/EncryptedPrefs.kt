package app.security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * A SharedPreferences file encrypted with androidx.security.crypto: keys with AES256-SIV, values
 * with AES256-GCM, both under the given master key.
 */
class EncryptedPrefs private constructor(prefs: SharedPreferences) : SharedPreferences by prefs {
    companion object {
        fun create(context: Context, fileName: String, masterKey: MasterKey): EncryptedPrefs =
            EncryptedPrefs(
                EncryptedSharedPreferences.create(
                    context,
                    fileName,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            )

        fun open(context: Context, fileName: String, masterKey: MasterKey): EncryptedPrefs =
            create(context, fileName, masterKey)

        fun get(context: Context, fileName: String, masterKey: MasterKey): EncryptedPrefs =
            create(context, fileName, masterKey)
    }
}
