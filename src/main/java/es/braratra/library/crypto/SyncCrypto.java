package es.braratra.library.crypto;

import java.security.KeyStoreException;

/**
 * Sync crypto interface
 */
public interface SyncCrypto
{
	/**
	 * Is keystore unlocked?
	 * @return true if the keystore is unlocked
	 */
	boolean is_keystore_unlocked() throws KeyStoreException;

	/**
	 * Unlock keystore
	 */
	void unlock_keystore() throws KeyStoreException;

	/**
	 * Create key
	 * @throws KeyStoreException 
	 */
	void create_key() throws KeyStoreException;

	/**
	 * Encrypt
	 * @param value the value to encrypt
	 * @return the encrypted value
	 * @throws KeyStoreException 
	 */
	String encrypt(String value) throws KeyStoreException;

	/**
	 * Decrypt
	 * @param value the value to decrypt
	 * @return the decrypted value
	 * @throws KeyStoreException 
	 */
	String decrypt(String value) throws KeyStoreException;
}
