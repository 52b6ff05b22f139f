/*
 * Reverses EncryptUtils.encrypt: trims and Base64-decodes the text, then decrypts it with an AES
 * key built from the key string's UTF-8 bytes. The result is read as UTF-8, and every failure
 * becomes null.
 */
package com.ralmetia.commmodule.utils.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the content of a scanned QR code: Base64 text of AES (ECB, PKCS5 padding) cipher
 * bytes, with the UTF-8 bytes of the key as the AES key. The counterpart of
 * {@link com.ralmetia.commmodule.utils.encrypt.EncryptUtils#encrypt(String, String)}.
 */
public class CryptoUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns the plain text, or null when the text is empty or cannot be decrypted with the key.
     */
    public static String decrypt(String content, String key) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES accepts only 16, 24 or 32 key bytes. A 16-character ASCII key gives AES-128,
            // while a 10-character key makes init throw and the method return null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            // A wrong key or damaged text normally fails the padding check in doFinal, and bad
            // Base64 throws in decode; both end in the catch and give null.
            byte[] plain = cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT));
            return new String(plain, UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
