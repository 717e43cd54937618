/*
 * Creates on demand a 256-bit keystore key for encryption and decryption, and returns its alias.
 * The static block builds a fixed spec from StringDecoder strings. ensureKey checks a spec's size,
 * block mode, padding and purposes, then generates the key only when the alias is absent from the
 * keystore. AeadStringCipher passes keySpec and builds its master key URI from the returned alias.
 */
package security;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import codec.StringDecoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

@RequiresApi(api = Build.VERSION_CODES.M)  // Android 6.0 (API level 23)
public final class KeystoreKeyManager {

    /**
     * Reassigned in the static block. KeyStore.getInstance and KeyGenerator.getInstance both use
     * it, so lookup and generation go through the same provider.
     */
    private static String keyStoreProvider = "";
    static {
        keyStoreProvider = StringDecoder.decode(new byte[]{}, "");
        blockMode = StringDecoder.decode(new byte[]{}, "");
        paddingMode = StringDecoder.decode(new byte[]{}, "");
        keySpec = buildKeySpec(StringDecoder.decode(new byte[]{}, ""));
    }

    static final String blockMode;

    static final String paddingMode;

    /** Spec of the keystore master key. */
    @NonNull
    public static final KeyGenParameterSpec keySpec;

    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String alias) {
        // Purposes, key size, block mode and padding are set here; these are the four properties
        // validateSpec checks.
        return new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringDecoder.decode(new byte[]{}, ""))
                .setEncryptionPaddings(StringDecoder.decode(new byte[]{}, ""))
                .setKeySize(256)
                .build();
    }

    /**
     * Validates the spec, creates the keystore key if it does not exist yet and returns its alias.
     *
     * @return The keystore alias of the key
     */
    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec spec)
            throws GeneralSecurityException, IOException {

        // Validation runs first, so a spec with another size, mode, padding or purposes throws
        // IllegalArgumentException before the keystore is touched.
        validateSpec(spec);

        // An existing key under the alias is reused as is, even if it was created with other
        // parameters; only the spec is validated, never the stored key.
        if (!keyExists(spec.getKeystoreAlias())) {
            generateKey(spec);
        }

        return spec.getKeystoreAlias();
    }

    private static void validateSpec(KeyGenParameterSpec spec) {
        if (spec.getKeySize() != 256) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, "")
                + spec.getKeySize()
                + StringDecoder.decode(new byte[]{}, ""));
        }

        // Array equality requires exactly one block mode, so a spec that lists extra modes is
        // rejected too.
        if (!Arrays.equals(spec.getBlockModes(), new String[]{StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, "")
                + Arrays.toString(spec.getBlockModes()));
        }

        // Purposes must be exactly encrypt plus decrypt; a spec that adds or drops any purpose
        // flag fails.
        if (spec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, "")
                + spec.getPurposes());
        }

        if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, "")
                + Arrays.toString(spec.getEncryptionPaddings()));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException {
        KeyGenerator keyGen = KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""), keyStoreProvider);
        keyGen.init(spec);
        keyGen.generateKey();
    }

    private static boolean keyExists(@NonNull String keyStoreAlias)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);
        // A KeyStore must be loaded before it is queried; null supplies no input stream or
        // password.
        keyStore.load(null);
        return keyStore.containsAlias(keyStoreAlias);
    }
}
