/*
 * Creates an RSA key pair inside the Android keystore under the alias inherited from
 * SyncCryptoApi18Impl. The parent constructor runs first. create_key builds a spec that allows
 * encrypt and decrypt with PKCS#1 padding and a self-signed certificate valid for one year.
 * Provider or parameter failures are logged and rethrown as KeyStoreException.
 */
package es.braratra.library.crypto.api_23;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import es.braratra.library.crypto.CryptoUtils;
import es.braratra.library.crypto.api_18.SyncCryptoApi18Impl;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

/**
 * API 23
 */
public class SyncCryptoApi23Impl extends SyncCryptoApi18Impl
{		
	/**
	 * Constructor
	 * @param context
	 * @throws KeyStoreException 
	 */
	public SyncCryptoApi23Impl(Context context) throws KeyStoreException
	{
		super(context);
	}
	
	@Override
	public void create_key() throws KeyStoreException
	{
        try 
        {
    		Calendar start = Calendar.getInstance();
    		Calendar end = Calendar.getInstance();
    		// The certificate is valid from the moment of creation until the same instant one year
    		// later.
    		end.add(Calendar.YEAR, 1);

    		// The AndroidKeyStore provider generates and stores the key inside the platform
    		// keystore; if the provider is absent, NoSuchProviderException is thrown.
    		KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
    		KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
    		        alias,
    		        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
    		        .setCertificateSubject(new X500Principal("CN=Sync, O=Realm"))
    		        .setCertificateSerialNumber(BigInteger.ONE)
    		        .setCertificateNotBefore(start.getTime())
    		        .setCertificateNotAfter(end.getTime())
    		        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
    		        .setRandomizedEncryptionRequired(false)
    		        .build();
    		kpGenerator.initialize(spec);
    		// The returned pair is not kept, because the keystore stores it under the alias for
    		// later lookup.
    		kpGenerator.generateKeyPair();
        } 
        catch (NoSuchAlgorithmException e) 
        {
        	// Each failure is logged, then wrapped, so callers only ever see the KeyStoreException
        	// that the interface declares.
        	CryptoUtils.log(e);
            throw new java.security.KeyStoreException(e);
        }
        catch (InvalidAlgorithmParameterException e) 
        {
        	CryptoUtils.log(e);
            throw new java.security.KeyStoreException(e);
        }
        catch (NoSuchProviderException e) 
        {
        	CryptoUtils.log(e);
            throw new java.security.KeyStoreException(e);
        }
	}
}
