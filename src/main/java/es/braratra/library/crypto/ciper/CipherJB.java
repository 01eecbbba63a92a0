/*
 * Supplies a new RSA cipher with PKCS#1 v1.5 padding, pinned to one named security provider.
 */
package es.braratra.library.crypto.ciper;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherJB {
    public static Cipher get() throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException {
        // Throws NoSuchProviderException where that provider is not installed.
        return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
    }
}
