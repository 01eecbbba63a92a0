/*
 * Supplies a new AES cipher in CBC mode with PKCS5 padding from the first installed provider
 * supporting it.
 */
package es.braratra.library.crypto.ciper;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherLegacy {

    public static Cipher get() throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException {
        // The returned cipher is uninitialised, so callers must call init before use.
        return Cipher.getInstance("AES/CBC/PKCS5Padding");
    }
}
