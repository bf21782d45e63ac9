/*
 * Checks banner sizing against the screen and the back-press count kept in
 * MainActivity.launchCount. Each banner case rebuilds HistoryActivity under new screen qualifiers
 * and reads the size held by the first child of its ad container.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.evsaro.multiappuninstaller.activities.AppDetailsActivity;
import com.evsaro.multiappuninstaller.activities.HistoryActivity;
import com.evsaro.multiappuninstaller.activities.MainActivity;
import com.multi.app.uninstaller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import d.c.b.a.a.f;
import d.c.b.a.a.h;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {

    /**
     * Expects the container's first child to be an h and returns its adSize field as it is.
     */
    private static f bannerSize(Activity activity, int containerId) {
        return ((h) ((FrameLayout) activity.findViewById(containerId)).getChildAt(0)).adSize;
    }

    @Test
    public void bannerHeightFollowsTheWidthBandsWithinTheHeightCap() {
        // screen width dp, screen height dp, expected banner height
        int[][] cases = {{392, 800, 61}, {500, 800, 68}, {600, 800, 77}, {640, 800, 81}, {700, 800, 87},
                {700, 400, 60}, {392, 300, 50}};
        // At height 800 only the width changes; the last two cases lower the height, and at 700
        // wide the expected height drops from 87 to 60.
        for (int[] c : cases) {
            // Qualifiers must be set before the activity is built, so that its layout sees the new
            // screen.
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h" + c[1] + "dp");
            Activity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            f size = bannerSize(activity, R.id.adView);
            // The first field must equal the case's width and the second the table's expected
            // height.
            assertEquals(c[0], size.a);
            assertEquals("banner on " + c[0] + "x" + c[1], c[2], size.b);
        }
    }

    @Test
    public void everyThirdBackShowsTheInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(320, bannerSize(main, R.id.adView).a);
        // launchCount is a static field, so it is zeroed here before the backs are counted.
        MainActivity.launchCount = 0;
        AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class).setup().get();

        details.onBackPressed();
        details.onBackPressed();
        // Idling runs the work the backs post; after two backs the count is 2 and nothing has
        // reset it yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MainActivity.launchCount);
        details.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a shown and closed interstitial resets the count.
        assertEquals(0, MainActivity.launchCount);
    }
}
