package es.braratra.library.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Crypto utils
 */
public class CypherUtil
{
    /**
     * Return a SHA-1 key from a password
     *
     * @param password the password to SHA-1
     * @return return a SHA-1 complete key.
     */
    public static byte[] SHA1(String password)
    {
        MessageDigest digest = null;
        try
        {
            digest = MessageDigest.getInstance("SHA-1");
            byte[] result = digest.digest(password.getBytes("utf-8"));
            return result;
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException nsae)
        {

            return null;
        }
    }


    /**
     * Get the bytes represented by a hexadecimal String
     *
     * @param bytes the hexadecimal String to transform to bytes, for example a SHA-1 key.
     * @return return the bytes array, or null if the String is null, has an odd length or is not valid.
     */
    public static byte[] HexStr2Bytes(final String bytes)
    {
        if (bytes == null)
            return null;

        try
        {
            final int len = bytes.length();
            if (len % 2 == 1)
                return null;
            final int bLen = len / 2;
            final byte[] ret = new byte[bLen];
            for (int i, j, pos = i = j = 0; i != bLen; ++i)
            {
                int next = pos + 1;
                j = Integer.parseInt(bytes.substring(pos, next + 1), 16);
                ret[i] = (byte) j;
                pos = next + 1;
            }

            return ret;
        }
        catch (final Exception e)
        {
            return null;
        }
    }

    /**
     * Complete Byte of BlockKey to Hexadecimal.
     *
     * @param blockKey the bytes to Hexadecimal, for example a SHA-1 key.
     * @return return String from complete bytes array .
     */
    public static String toHexadecimal(byte[] blockKey)
    {
        String result = "";
        for (byte dataByte : blockKey)
        {
            int b = 0xFF & dataByte;
            if (Integer.toHexString(b).length() == 1)
                result += "0";

            result += Integer.toHexString(b);
        }
        return result;
    }

    /**
     * Sign the data provided using the SHA256withRSA algorithm. The resulting signature is then encode in BASE64
     *
     * @param data           the hexadecimal data to be sign
     * @param certificateKey the key pair whose private key is used in the sign of the data parameter.
     * @return the signed and encoded data
     */
    public static String applySHA256withRSA(final String data, final KeyPair certificateKey)
    {
        try
        {
            Signature signature = null;
            signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(certificateKey.getPrivate());
            final byte[] dataBytes = HexStr2Bytes(data);
            if (dataBytes == null)
                throw new IllegalArgumentException("data is not a valid hexadecimal string");
            signature.update(dataBytes);
            byte[] signatureBytes = signature.sign();
            return Base64.encodeToString(signatureBytes, Base64.DEFAULT);

        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
        catch (InvalidKeyException e)
        {
            throw new IllegalStateException(e);
        }
        catch (SignatureException e)
        {
            throw new IllegalStateException(e);
        }
    }

}
