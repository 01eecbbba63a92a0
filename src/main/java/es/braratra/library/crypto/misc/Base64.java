/*
 * Wraps Android's Base64 codec with NO_WRAP, so encoded text carries no line breaks.
 */
package es.braratra.library.crypto.misc;

public class Base64 {

	public static String to(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
	}

	public static byte[] from(String str) {
        return android.util.Base64.decode(str, android.util.Base64.NO_WRAP);
	}
}
