/*
 * Keeps one AES key in the Android keystore under KEY_ALIAS and builds a cipher initialised with
 * it for FingerprintManager's CryptoObject. The key needs user authentication and uses CBC with
 * PKCS7 padding. From Android N on, it becomes invalid when fingerprints are newly enrolled.
 * createCipher creates the key on demand and replaces it once if it has been invalidated.
 */
package com.raldeno.maternitymatron_inhabitant.fingerprint;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

@SuppressLint("NewApi")
public class FingerprintKeyManager {
    private final static String KEYSTORE_PROVIDER = "AndroidKeyStore";
    private final static String KEY_ALIAS = "com.cyrevo";
    private final KeyStore keyStore;

    public FingerprintKeyManager() throws Exception {
        keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
        // The keystore must be loaded before any lookup; null passes no load parameters.
        keyStore.load(null);
    }

    /**
     * 创建密钥
     */
    public void CreateKey() throws Exception {
        // An existing key is kept. Generation errors are only logged and leave no entry, in which
        // case getKey later returns null.
        if (!keyStore.isKeyEntry(KEY_ALIAS)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER);
            try {
                KeyGenParameterSpec.Builder paramSpecbuilder = new KeyGenParameterSpec.Builder(
                        KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                );
                paramSpecbuilder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);
                paramSpecbuilder.setUserAuthenticationRequired(true);
                paramSpecbuilder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    paramSpecbuilder.setInvalidatedByBiometricEnrollment(true);
                }
                keyGenerator.init(paramSpecbuilder.build());
                keyGenerator.generateKey();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    Cipher createCipher(boolean retry) throws Exception {
        Cipher cipher;
        String transformation = KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7;
        cipher = Cipher.getInstance(transformation);
        try {
            CreateKey();
            SecretKey secret = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            // Initialising for encryption is the step that throws
            // KeyPermanentlyInvalidatedException after the key has been invalidated.
            cipher.init(Cipher.ENCRYPT_MODE, secret);
        } catch (KeyPermanentlyInvalidatedException e) {
            // Removing the invalid entry lets the retry's CreateKey generate a new key. Passing
            // retry as false to that call allows one extra attempt only, so the recursion stops
            // there.
            keyStore.deleteEntry(KEY_ALIAS);
            if (retry) {
                createCipher(false);
            } else {
                Log.e("zzzzz", "createCipher: the");
                throw new Exception("Could not create the cipher", e);
            }
        }
        return cipher;
    }
}
