package app.sync

import android.content.Context
import androidx.security.crypto.MasterKey

/**
 * Builds the app's master key (androidx.security.crypto, kept in the Android keystore).
 * setup() (also called initialize()) selects the AES256-GCM scheme; build() creates or loads the key.
 */
class MasterKeyBuilder(context: Context) {
    private val builder = MasterKey.Builder(context)

    fun setup(): MasterKeyBuilder {
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        return this
    }

    fun initialize(): MasterKeyBuilder = setup()

    fun build(): MasterKey = builder.build()
}
