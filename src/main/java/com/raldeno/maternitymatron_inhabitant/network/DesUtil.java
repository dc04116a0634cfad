/*
 * Encrypts a string with DES and returns it as one-line Base64 text; any failure becomes an
 * IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encoding of the parameters that EncryptedParams sends as desString: DES/ECB/PKCS5Padding over
 * the UTF-8 text, then Base64 without line breaks. The key is a setting shared with the server: the
 * system property matron.des.key (its first 8 bytes), "matron01" when it is not set.
 */
public class DesUtil {

    public static String toDES(String text) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            // DESKeySpec needs at least 8 key bytes, so a shorter property value fails inside the
            // try.
            byte[] key = System.getProperty("matron.des.key", "matron01").getBytes(utf8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
            // PKCS5 padding rounds up to the next 8-byte block. A 5-byte text gives 8 bytes and 12
            // Base64 characters; an 8-byte text gives 16 bytes and 24 characters.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(utf8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES encoding failed", e);
        }
    }
}
