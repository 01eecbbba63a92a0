package es.braratra.library.crypto;

import android.util.Log;

/**
 * Crypto utils
 */

public class CryptoUtils
{
	/**
	 * Log Throwable
	 * @param e the error to log
	 */
	public static void log(Throwable e)
	{
		Log.e("CryptoUtils", "Controlled error: " + e.getMessage());
	}
}
