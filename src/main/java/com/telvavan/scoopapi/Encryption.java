/*
 * RSA-encrypts strings for two recipients whose public keys are kept as Base64 X.509 text.
 * encryptScoop and encryptCheckr each choose a key and a cipher transformation and hand them to
 * encrypt. encrypt parses the key through getPublic, encrypts the message bytes in one doFinal
 * call and returns the ciphertext as single-line Base64. Every key-parsing and cipher exception is
 * declared and passed on to the caller.
 */
package com.telvavan.scoopapi;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public enum Encryption {
    Instance;

    private static final String SCOOP_PUBLIC_KEY_DEV =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvdQg29cRQ/Gvzj7tjhi4TAm/VmATOyWRBiR6VfCFOO6XLg+/vjPRAVkUEamvjEfLVzdFZITtmLsQvTms67TE0IYe+6w2W5ma+QJp1rqOlPAhjvfX9STqsxjYBjlGnw7qa9jxzFg04pncT9owZUhfVB+ANIC3eMRARkl+5sM49wo3PvMyh1Oi2D2WdAwULN8OeGR8GWvXLRKxkdCW76nY1KoNFdzcp2YKSOtVSa86IwDQOiFEHPlRielcM8ty7VVe8zEUbndzWGlQUz36HKNEmpwrk3Dxbw5K08rZcjx9bBJanRk3iq0PRp9qNhqx0YUVefhqzEsTISflBmX5P+Y4HQIDAQAB";
    private static final String SCOOP_PUBLIC_KEY_PROD =
            "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAxwaUq5rtnGejCrRMTfCaDIobBH+RKJi1g/Hd/bEIF55LYwQ6C+BGe5UOJ4N0d3TR5nvCWkbs1O0NXwGz+RFjvamINQ/Uott2tclWJyKDL5NyrenzjZIM0i6aTuk29XB8Ej25o7GhSe4FnP9dc16+bYM+7Gi63omN7alofkBGRsnW3khYs7jtsvmxPpMZqdXyEiTX/GGqh31khVZEGCqBslO3EPWUQ0wr1SsjOR6s2kwQkW5+o/VNkePeVlx3GQaYMshBROhMSdIf8mXljS+2O0KjGf3iMsLtOredgHhXabz/VxwKXlF7M04sEk/7DYKzKQfNkAESw/1oJsjfMkhJbPIuzFsIh38Tni7Mp9KQhTh3V0jEAJXB2DmcaYMmBxkcVK88fAAHwvwIyHctjmecbMyHIyIeEIv6u7JkCeZ19NTPEDSJTuH0cuFRk3N65fqEG7X2zJZVXIGzaKPsvv5qmMuxhXElgZ8M94az+HUyCdDnu0edHTDE1yJXwwu+vv9jg0ZUtf1jdOvU6c3Vm3xo5lhfLTS/A4YXS50TR6ciT20j3tPWH9hVK4A83wQFfeLY/VOr2Demaa1+frTFWyji0gJx2FFwB1QrHo3JE+aaj9s6n+HwvLXVIRwU4QRiFINxGeLq8oOde+EK9wz/iESagKXK5w9GFsr8LbgiLAPgG+kCAwEAAQ";
    private static final String CHECKR_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArCSL/14XaTgA6LR35c6FYa0zh7GOYjFJkggGmn93WRVXOAHUf/PgqfyjfypgeIL48/Le7LEaErW+PHvQW3BiCidTuEUy33hZS016cU9zDCLFKrKTSu3yNS2Ka1mrqD2WC6q4NsP94VKMlDAlbbBvH7DN7fx3mD/rFFUvfvml9fo+pKx2B4TEwkVPVZtN1RDINqyFoP1cMe7zEq5fUz09kOLHf9Z+JBkhvUGximegGUlHI/D1CNdgEI1UOR3DVWhUrFaa4VjmtDlZ+2dnru1HESGWZlVtvlRYE2MqPGzmAplTBDSZAp2ZR8VJzona14VSaniV+HD6soL6u6WFcMdhfQIDAQAB";

    /**
     * These transformation strings go to Cipher.getInstance. An unsupported algorithm or padding
     * surfaces from encrypt as NoSuchAlgorithmException or NoSuchPaddingException.
     */
    private static final String SCOOP_ENCRYPTION_SCHEME = "RSA/NONE/OAEPWithSHA1AndMGF1Padding";
    private static final String CHECKR_ENCRYPTION_SCHEME = "RSA/ECB/PKCS1Padding";

    private static String encrypt(String message, String publicKey, String encryptionScheme)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // A new Cipher is created and initialised on every call, so callers share no cipher state.
        Cipher cipher = Cipher.getInstance(encryptionScheme);

        PublicKey key = getPublic(publicKey);

        cipher.init(Cipher.ENCRYPT_MODE, key);

        // getBytes uses the default charset, UTF-8 on Android. The whole message is encrypted as
        // one RSA block, so a message longer than the key and padding allow fails with
        // IllegalBlockSizeException.
        byte[] cipherText = cipher.doFinal(message.getBytes());

        // NO_WRAP leaves out line breaks, so the result is a single line of Base64 text.
        String stringValue = Base64.encodeToString(cipherText, Base64.NO_WRAP);

        return stringValue;
    }

    public static String encryptScoop(String message) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Uses the PROD key with the OAEP transformation.
        return encrypt(message, SCOOP_PUBLIC_KEY_PROD, SCOOP_ENCRYPTION_SCHEME);
    }

    public static String encryptCheckr(String message) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Uses a different key and the PKCS1 transformation, so ciphertext from the two methods is
        // not interchangeable.
        return encrypt(message, CHECKR_PUBLIC_KEY, CHECKR_ENCRYPTION_SCHEME);
    }

    private static PublicKey getPublic(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The Base64 key text is decoded to DER bytes and wrapped in an X.509 key spec, then
        // turned into an RSA PublicKey. A malformed key throws IllegalArgumentException from the
        // decode or InvalidKeySpecException from generatePublic.
        byte[] publicBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
        // The key is parsed again on every call; nothing is cached between encryptions.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
