/*
 * Checks that SecuritySdkFactory keeps its first SDK, that the token requests build their URL and
 * update static flags by status and body, and that the string cipher cannot start when the
 * keystore refuses its key.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.pgl.sys.ces.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.SdkInfo;
import app.request.TokenRequest;
import app.request.TokenVerifyRequest;
import sdk.api.SecuritySdk;
import sdk.api.SecuritySdkFactory;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void factoryKeepsOneSdkAndTokenRequestsFollowTheirRules() {
        SecuritySdk sdk = SecuritySdkFactory.getSdk(app, "app-1", 1, null);
        // Later arguments are ignored: the same SDK comes back, and the URL below still uses
        // app-1.
        assertSame(sdk, SecuritySdkFactory.getSdk(app, "app-2", 2, null));

        TokenRequest request = new TokenRequest(app, "");
        // Region US matches Robolectric's default en-US locale.
        assertEquals(SdkInfo.getUrlPrefix() + "1.0&region=US&appkey=app-1&did=" + b_2.c(), request.url);

        // A 200 with a 37-byte body is accepted and sets the flag; 5 bytes clear it; status 500 or
        // a null body leave it as it was.
        assertTrue(request.handleResponse(200, new byte[37]));
        assertTrue(b_2.c);
        request.handleResponse(200, new byte[5]);
        assertFalse(b_2.c);
        b_2.c = true;
        request.handleResponse(500, new byte[37]);
        request.handleResponse(200, null);
        assertTrue(b_2.c);

        TokenVerifyRequest verify = new TokenVerifyRequest(app, "");
        b_2.d = true;
        // The verify request answers false both times; only the 200 clears its flag.
        assertFalse(verify.handleResponse(200, "token".getBytes()));
        assertFalse(b_2.d);
        b_2.d = true;
        assertFalse(verify.handleResponse(404, "token".getBytes()));
        assertTrue(b_2.d);
    }

    @Test
    public void cipherNeedsTheKeystoreKeyWhoseAliasIsHidden() throws Exception {
        try {
            AeadStringCipher.getInstance(app);
            fail();
        } catch (ExceptionInInitializerError e) {
            // KeystoreKeyManager's alias is a hidden string: its empty form is refused by the keystore spec.
            assertEquals(IllegalArgumentException.class, e.getCause().getClass());
            assertTrue(java.util.Arrays.stream(e.getCause().getStackTrace())
                    .anyMatch(frame -> frame.getClassName().equals(KeystoreKeyManager.class.getName())));
        }
    }
}
