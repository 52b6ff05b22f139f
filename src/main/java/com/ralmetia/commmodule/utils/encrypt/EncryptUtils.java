/*
 * Produces the text CryptoUtil.decrypt reads. It encrypts the content's UTF-8 bytes with AES,
 * using the key's UTF-8 bytes, and writes the result as single-line Base64.
 */
package com.ralmetia.commmodule.utils.encrypt;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the content of a QR code the app shows: AES (ECB, PKCS5 padding) with the UTF-8 bytes
 * of the key as the AES key, given as Base64 text without line breaks.
 */
public class EncryptUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns the Base64 cipher text, or an empty string when the key is not a valid AES key.
     */
    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            // PKCS5 padding always adds 1 to 16 bytes, up to a multiple of 16. So 5 content bytes
            // become 16 cipher bytes (24 Base64 characters), and 16 become 32 (44 characters).
            byte[] encrypted = cipher.doFinal(content.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure is printed and gives "" instead of throwing. That includes a key that is
            // not 16, 24 or 32 bytes, and a null argument.
            e.printStackTrace();
            return "";
        }
    }
}
