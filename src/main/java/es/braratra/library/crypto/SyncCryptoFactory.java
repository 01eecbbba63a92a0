package es.braratra.library.crypto;

import android.content.Context;
import android.os.Build;

import es.braratra.library.crypto.api_18.SyncCryptoApi18Impl;
import es.braratra.library.crypto.api_23.SyncCryptoApi23Impl;

import java.security.KeyStoreException;

/**
 * Sync crypto factory
 */
public class SyncCryptoFactory
{
	/**
	 * Get the sync crypto of this API level
	 * @param context the context
	 * @return the sync crypto
	 * @throws KeyStoreException if the Android keystore is not available
	 */
	public static SyncCrypto get(Context context) throws KeyStoreException
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			return new SyncCryptoApi23Impl(context);
		return new SyncCryptoApi18Impl(context);
	}
}
