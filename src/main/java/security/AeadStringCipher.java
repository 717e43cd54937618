package security;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import codec.StringDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Encrypts and decrypts strings with an AEAD keyset whose master key is kept in the Android
 * keystore.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class AeadStringCipher {

    private static final String keyNamePrefix;

    private static final String prefNamePrefix;

    static {
        keyNamePrefix = StringDecoder.decode(new byte[]{}, "");

        prefNamePrefix = StringDecoder.decode(new byte[]{}, "");
    }

    private final Aead aead;
    private final String packageName;

    // Single shared instance.
    private static AeadStringCipher instance = null;

    public static synchronized AeadStringCipher getInstance(Context context) throws GeneralSecurityException,
            IOException {
        if (instance == null) {
            instance = new AeadStringCipher(context);
        }
        return instance;
    }

    /**
     * Registers the crypto configuration, makes sure the keystore master key exists and loads
     * the keyset protected by it.
     */
    private AeadStringCipher(Context context) throws GeneralSecurityException, IOException {
        AeadConfig.register();

        packageName = context.getPackageName();

        String hardwareBackedKeyId = KeystoreKeyManager.ensureKey(KeystoreKeyManager.keySpec);

        aead = new AndroidKeysetManager.Builder()
                .withKeyTemplate(EncryptionSchemes.ValueScheme.DEFAULT.getKeyTemplate())
                    .withSharedPref(
                        context,
                        StringDecoder.decode(new byte[]{}, "") + context.getPackageName(),
                        StringDecoder.decode(new byte[]{}, "") + context.getPackageName())
                    .withMasterKeyUri(StringDecoder.decode(new byte[]{}, "") + hardwareBackedKeyId)
                    .build()
                    .getKeysetHandle()
                    .getPrimitive(Aead.class);
    }

    /**
     * Encrypts the input message and returns the encrypted data, Base64-encoded.
     *
     * @param plaintext String to be encrypted.
     * @param associatedData Additional data that the encrypted data is bound to; may be empty.
     */
    public String encrypt(String plaintext, String associatedData) throws GeneralSecurityException {
        final byte[] data = plaintext.getBytes(StandardCharsets.UTF_8);
        final byte[] associatedBytes = (!TextUtils.isEmpty(associatedData)
                ? associatedData.getBytes(StandardCharsets.UTF_8) : null);
        final byte[] ciphertext = aead.encrypt(data, associatedBytes);
        return Base64.encode(ciphertext);
    }

    /**
     * Decrypts the Base64-encoded cipher text and returns the plain text.
     *
     * @param ciphertext String previously encrypted.
     * @param associatedData Additional data the encrypted data was bound to; may be empty.
     */
    public String decrypt(String ciphertext, String associatedData) throws GeneralSecurityException {
        final byte[] decodedCipherText = Base64.decode(ciphertext, Base64.DEFAULT);
        final byte[] associatedBytes = (!TextUtils.isEmpty(associatedData)
                ? associatedData.getBytes(StandardCharsets.UTF_8) : null);

        final byte[] cleartext = aead.decrypt(decodedCipherText, associatedBytes);
        final ByteBuffer buffer = ByteBuffer.wrap(cleartext);
        return StandardCharsets.UTF_8.decode(buffer).toString();
    }

}
