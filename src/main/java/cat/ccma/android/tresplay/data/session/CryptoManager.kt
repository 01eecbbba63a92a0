/*
 * Encrypts and decrypts strings through a SyncCrypto instance obtained once at construction.
 * Keystore failures are logged or retried instead of being thrown to the caller.
 */
package cat.ccma.android.tresplay.data.session

import android.content.Context
import es.braratra.library.crypto.CryptoUtils
import es.braratra.library.crypto.SyncCrypto
import es.braratra.library.crypto.SyncCryptoFactory
import java.security.KeyStoreException

class CryptoManager(context: Context) {

    /**
     * Stays null if the factory threw, and then encrypt and decrypt both return their input
     * unchanged.
     */
    private var syncCrypto: SyncCrypto? = null

    init {
        try {
            syncCrypto = SyncCryptoFactory.get(context)
        } catch (e: KeyStoreException) {
            CryptoUtils.log(e)
        }
    }

    fun encrypt(message: String): String {
        return try {
            syncCrypto?.encrypt(message) ?: message
        } catch (e: KeyStoreException) {
            // A keystore failure is retried once after creating a key, and a second failure
            // returns the plaintext.
            createKeyAndEncrypt(message)
        }
    }

    private fun createKeyAndEncrypt(message: String): String {
        return try {
            syncCrypto?.create_key()
            syncCrypto?.encrypt(message) ?: message
        } catch (e: KeyStoreException) {
            CryptoUtils.log(e)
            message
        }
    }

    fun decrypt(encryptMessage: String): String {
        return try {
            syncCrypto?.decrypt(encryptMessage) ?: encryptMessage
        } catch (e: KeyStoreException) {
            CryptoUtils.log(e)
            // Unlike encrypt, a keystore failure here yields an empty string, not the input.
            EMPTY_STRING
        }
    }
}
