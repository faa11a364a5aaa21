package oaid.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import identifier.client.IdentifierHelper;

/** Without the phone makers' identifier services the app starts and gets no advertising id. */
@RunWith(RobolectricTestRunner.class)
public class OaidSdkTest {

    @Test
    public void noVendorIdentifierServiceMeansUnsupported() {
        Application app = RuntimeEnvironment.getApplication();
        // the application initialised it on start
        assertFalse(OaidSdk.isSupported());
        assertNull(OaidSdk.getOuid(app));
        // The helper must agree with the SDK: unsupported and no identifier.
        assertFalse(IdentifierHelper.isSupported(app));
        assertNull(IdentifierHelper.getIdentifier(app));
    }
}
