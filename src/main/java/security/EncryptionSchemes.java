/*
 * Turns a scheme choice into a Tink KeyTemplate through its template name.
 */
package security;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

/** The Tink scheme of the values that the keyset encrypts. */
public final class EncryptionSchemes {

    /**
     * Maps each scheme to a Tink key-template name; DEFAULT names AES-256 in GCM mode.
     */
    public enum ValueScheme {
        DEFAULT("AES256_GCM");

        private final String templateName;

        ValueScheme(String templateName) {
            this.templateName = templateName;
        }

        /**
         * Looks the name up in Tink's registry, which throws GeneralSecurityException when no
         * template of that name is registered.
         */
        public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
            return KeyTemplates.get(templateName);
        }
    }
}
