/*
 * Builds a BrowserActivity on a blank page and checks that setting the status-bar colour sets the
 * light-status-bar flag for white and clears it for black, under the default StatusBarManager
 * implementation.
 */
package statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.dravoza.foundation.ui.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import statusbar.impl.StatusBarImplDefault;

/** Every screen keeps its status-bar text readable: dark on a light bar, light on a dark one. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilTest {

    @Test
    public void aScreenSwitchesItsStatusBarTextWithTheBarColour() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                new Intent().putExtra("address", "about:blank")).setup().get();
        // The rest of the test holds for this implementation, so the test first checks it is the
        // one in use.
        assertTrue(StatusBarManager.getImpl() instanceof StatusBarImplDefault);
        View decorView = activity.getWindow().getDecorView();

        StatusBarUtil.setActivityStatusBarColor(activity, Color.WHITE);
        // The flag is read only after a pre-draw pass, so any change deferred to that pass has
        // been applied.
        decorView.getViewTreeObserver().dispatchOnPreDraw();
        // Masking isolates the one flag from the other system UI bits.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        StatusBarUtil.setActivityStatusBarColor(activity, Color.BLACK);
        decorView.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(0, decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
