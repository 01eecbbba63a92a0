/*
 * Keeps one RSA key pair per app under the alias package name + ".sync". Callers check
 * is_keystore_unlocked, may call unlock_keystore, and call create_key before encrypt and decrypt,
 * which throw while no pair exists. Each encrypt draws a fresh AES key and IV, so the same text
 * never encrypts to the same output twice; decrypt reverses each step with the private key.
 * Exceptions other than KeyStoreException are logged and wrapped in one.
 */
package es.braratra.library.crypto.api_18;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;

import es.braratra.library.crypto.CryptoUtils;
import es.braratra.library.crypto.SyncCrypto;
import es.braratra.library.crypto.ciper.CipherJB;
import es.braratra.library.crypto.ciper.CipherLegacy;
import es.braratra.library.crypto.ciper.CipherMM;
import es.braratra.library.crypto.misc.Base64;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * API 18: an RSA key pair in the Android keystore wraps a new AES key per value; the value is
 * encrypted with AES/CBC. Stored as base64(wrapped key):base64(iv):base64(data).
 */
public class SyncCryptoApi18Impl implements SyncCrypto
{
	private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
	private static final String SEPARATOR = ":";

	protected final Context context;
	protected final String alias;
	protected final KeyStore keyStore;

	/**
	 * Constructor
	 * @param context
	 * @throws KeyStoreException if the Android keystore can not be loaded
	 */
	public SyncCryptoApi18Impl(Context context) throws KeyStoreException
	{
		// The application context keeps the keystore object from holding an activity; the given
		// context is the fallback when that is null.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.alias = this.context.getPackageName() + ".sync";
		try
		{
			keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
			// The Android keystore is loaded with no stream or password.
			keyStore.load(null);
		}
		catch (KeyStoreException e)
		{
			// Rethrown as it is, so it is neither logged nor wrapped twice.
			throw e;
		}
		catch (Exception e)
		{
			CryptoUtils.log(e);
			throw new KeyStoreException(e);
		}
	}

	@Override
	public boolean is_keystore_unlocked() throws KeyStoreException
	{
		// Only checks that create_key has stored something under the alias.
		return keyStore.containsAlias(alias);
	}

	@Override
	public void unlock_keystore() throws KeyStoreException
	{
		try
		{
			// FLAG_ACTIVITY_NEW_TASK is needed because the context is the application context, not
			// an activity.
			context.startActivity(new Intent("com.android.credentials.UNLOCK").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		catch (Exception e)
		{
			CryptoUtils.log(e);
			throw new KeyStoreException(e);
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public void create_key() throws KeyStoreException
	{
		try
		{
			Calendar start = Calendar.getInstance();
			Calendar end = Calendar.getInstance();
			// The certificate is valid for one year from now; the subject and serial number are
			// fixed.
			end.add(Calendar.YEAR, 1);
			KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", ANDROID_KEYSTORE);
			kpGenerator.initialize(new KeyPairGeneratorSpec.Builder(context)
					.setAlias(alias)
					.setSubject(new X500Principal("CN=Sync, O=Realm"))
					.setSerialNumber(BigInteger.ONE)
					.setStartDate(start.getTime())
					.setEndDate(end.getTime())
					.build());
			kpGenerator.generateKeyPair();
		}
		catch (Exception e)
		{
			CryptoUtils.log(e);
			throw new KeyStoreException(e);
		}
	}

	@Override
	public String encrypt(String value) throws KeyStoreException
	{
		// Fetched outside the try, so a missing key reaches the caller as its own
		// KeyStoreException rather than a wrapped one.
		KeyStore.PrivateKeyEntry entry = entry();
		try
		{
			KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
			keyGenerator.init(128);
			SecretKey secretKey = keyGenerator.generateKey();
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher aes = CipherLegacy.get();
			aes.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
			byte[] data = aes.doFinal(value.getBytes("UTF-8"));
			Cipher rsa = rsaCipher();
			rsa.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());
			// RSA encrypts only the 16-byte AES key, so the length of the value is not bound by
			// the RSA block size.
			byte[] wrappedKey = rsa.doFinal(secretKey.getEncoded());
			// decrypt splits on the separator and reads the parts in this order: wrapped key, IV,
			// data.
			return Base64.to(wrappedKey) + SEPARATOR + Base64.to(iv) + SEPARATOR + Base64.to(data);
		}
		catch (Exception e)
		{
			CryptoUtils.log(e);
			throw new KeyStoreException(e);
		}
	}

	@Override
	public String decrypt(String value) throws KeyStoreException
	{
		KeyStore.PrivateKeyEntry entry = entry();
		try
		{
			// A value with fewer than three parts fails on indexing and is wrapped like any other
			// error.
			String[] parts = value.split(SEPARATOR);
			Cipher rsa = rsaCipher();
			rsa.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
			byte[] key = rsa.doFinal(Base64.from(parts[0]));
			Cipher aes = CipherLegacy.get();
			aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Base64.from(parts[1])));
			return new String(aes.doFinal(Base64.from(parts[2])), "UTF-8");
		}
		catch (Exception e)
		{
			CryptoUtils.log(e);
			throw new KeyStoreException(e);
		}
	}

	/**
	 * The key pair of the alias; a KeyStoreException when there is none yet.
	 */
	protected KeyStore.PrivateKeyEntry entry() throws KeyStoreException
	{
		try
		{
			KeyStore.Entry entry = keyStore.getEntry(alias, null);
			// A null entry or an entry of another kind falls through to the "No key" exception.
			if (entry instanceof KeyStore.PrivateKeyEntry)
				return (KeyStore.PrivateKeyEntry) entry;
		}
		catch (KeyStoreException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			CryptoUtils.log(e);
			throw new KeyStoreException(e);
		}
		throw new KeyStoreException("No key for " + alias);
	}

	protected Cipher rsaCipher() throws Exception
	{
		// Picks the RSA cipher by the runtime API level; both encrypt and decrypt get theirs here.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? CipherMM.get() : CipherJB.get();
	}
}
