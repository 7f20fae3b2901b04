/*
 * A new MessageDigest is made on each call, so calls share no state. Each of the 32 digest bytes
 * prints as two hex digits, which always gives 64 characters.
 */
package utils

import java.security.MessageDigest

/**
 * The exact hash of a media item: the SHA-256 digest of its bytes, as lowercase hex, so equal bytes give
 * equal hashes and the stored value stays short.
 */
object MediaHashing {
    fun toHex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
