/*
 * Supplies a new RSA cipher with PKCS#1 v1.5 padding, leaving provider choice to the platform.
 */
package es.braratra.library.crypto.ciper;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherMM {
    public static Cipher get() throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException {
        // With no provider named, the first provider by preference order that supports this
        // transformation is used.
        return Cipher.getInstance("RSA/ECB/PKCS1Padding");
    }
}
