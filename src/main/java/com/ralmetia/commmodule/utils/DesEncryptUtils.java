/*
 * Encrypts text with Triple DES in CBC mode with PKCS5 padding and returns the ciphertext as
 * Base64. The key is fixed inside the method and the IV comes from the static iv field, so equal
 * inputs always give equal outputs.
 */
package com.ralmetia.commmodule.utils;

import com.blankj.utilcode.util.EncodeUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 三重DES加密算法
 */
public class DesEncryptUtils {
    /**
     * Public and mutable. Its bytes form the 8-byte IV, so changing it changes every later result.
     */
    public static String iv = "01234567";

    /**
     * 加密方法入口
     *
     * @param text 需要加密的文本
     * @return string string
     */
    public static String encrypt(String text) {

        byte[] encrpted = new byte[0];
        try {
            String key = "YOUR_24_BYTE_DESEDE_KEY_";
            byte[] keyBytes = key.getBytes();
            DESedeKeySpec spec = new DESedeKeySpec(keyBytes);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
            SecretKey deskey = factory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
            // Padding rounds the UTF-8 bytes up to a multiple of 8: 5 bytes of text become 8 bytes
            // of ciphertext, which encode to 12 Base64 characters.
            encrpted = cipher.doFinal(text.getBytes("utf-8"));
        } catch (Exception e) {
            // On any failure the array stays empty, so the method returns the Base64 of zero bytes
            // instead of throwing.
            e.printStackTrace();
        }
        String result = EncodeUtils.base64Encode2String(encrpted);
        return result;
    }
}
