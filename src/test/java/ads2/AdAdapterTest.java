/*
 * Checks BaseAdAdapter's shared behaviour through an anonymous subclass whose loads do nothing and
 * whose error sink appends to errors: showing on the main thread, reporting a missing ad, checking
 * permissions, building AdError values and the IdleGate counter. Under Robolectric, main-looper
 * work only runs when the test idles the looper.
 */
package ads2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import adunits.Ad;
import adunits.AdPlacement;
import permissions.PermissionCallback;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {
    private final List<AdErrorInfo> errors = new ArrayList<>();

    /**
     * Errors reach the test through the constructor's sink, in the order they are reported.
     */
    private final BaseAdAdapter adapter = new BaseAdAdapter(errors::add) {
        @Override
        public void loadRewarded(Context context, AdPlacement placement, RewardedListener listener) {
        }

        @Override
        public void loadInterstitial(Context context, AdPlacement placement, InterstitialListener listener) {
        }
    };

    private final AdPlacement placement = new AdPlacement() {
        public String getPlacementId() {
            return "place";
        }

        public String getAdUnitId() {
            return "unit";
        }
    };

    @Test
    public void showAdShowsOnTheUiThreadOrReportsNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Activity[] shownIn = new Activity[1];
        // Registers an ad for placement id place that records the activity it was shown in.
        adapter.ads.put("place", a -> shownIn[0] = a);
        adapter.showAd(activity, "token", "place");
        // showAd only posts the show; it runs once the main looper is idled.
        assertNull(shownIn[0]);
        ShadowLooper.idleMainLooper();
        assertSame(activity, shownIn[0]);

        adapter.showAd(activity, "token", "other");
        // An unknown placement is reported at once, without idling, with NO_AD_ERROR and the
        // placement id as first argument.
        assertEquals(AdErrorCode.NO_AD_ERROR, errors.get(0).getErrorCode());
        assertEquals("other", errors.get(0).getArgs()[0]);
    }

    @Test
    public void requestPermissionsReportsGrantedAndMissing() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> granted = new ArrayList<>();
        final List<String> missing = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            public void onPermissionsGranted(List<String> list) {
                granted.addAll(list);
            }

            public void onPermissionsDenied(List<String> list) {
                missing.addAll(list);
            }
        };
        // Only INTERNET is granted; CAMERA stays denied.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        adapter.requestPermissions(app, new String[]{Manifest.permission.INTERNET},
                new String[]{Manifest.permission.CAMERA}, callback);
        // Required INTERNET is granted, so the granted callback fires and the denied optional
        // CAMERA is simply left out.
        assertEquals(List.of(Manifest.permission.INTERNET), granted);

        adapter.requestPermissions(app, new String[]{Manifest.permission.CAMERA}, new String[0], callback);
        // A missing required permission sends only the missing ones to the denied callback.
        assertEquals(List.of(Manifest.permission.CAMERA), missing);
    }

    @Test
    public void errorFactoriesCarryTheirCodesAndArguments() {
        assertEquals(AdErrorCode.INTERNAL_SHOW_ERROR, AdError.showNotLoadedError(placement).getErrorCode());
        // Arguments are placement id, ad unit id and a message built from the placement id.
        assertArrayEquals(new Object[]{"place", "unit", "Cannot show ad that is not loaded for placement place"},
                AdError.showNotLoadedError(placement).getArgs());
        AdError load = AdError.missingQueryInfoError(placement);
        assertEquals(AdErrorCode.INTERNAL_LOAD_ERROR, load.getErrorCode());
        assertEquals("Missing queryInfoMetadata for ad place", load.getArgs()[2]);
        assertEquals(AdErrorCode.INTERNAL_SIGNALS_ERROR, AdError.signalsError("s").getErrorCode());
        assertEquals("", AdError.signalsError("s").getDomain());
    }

    @Test
    public void idleGateRunsItsActionOnlyWhenNoEntryIsOpen() {
        IdleGate gate = new IdleGate();
        final int[] runs = new int[1];
        gate.enter();
        gate.enter();
        // Two entries are open when the action is set, so it waits for both exits.
        gate.setPendingAction(() -> runs[0]++);
        gate.exit();
        assertEquals(0, runs[0]);
        gate.exit();
        // Runs once, when the count of open entries falls to zero.
        assertEquals(1, runs[0]);
    }
}
