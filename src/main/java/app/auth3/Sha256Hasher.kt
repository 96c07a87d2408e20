package app.auth3

import java.security.MessageDigest

/** SHA-256 digest of the UTF-8 bytes of a string, as lowercase hex. */
object Sha256Hasher {
    fun sha256Hex(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        // "%02x" gives two digits even for negative bytes, so 32 bytes give 64 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
