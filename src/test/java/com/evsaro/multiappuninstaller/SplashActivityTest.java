/*
 * Checks the splash screen's timing and ad with Robolectric. After setup, the start-up flag in the
 * cn2 singleton must be set, and a native ad must be laid out in the ad container while
 * MainActivity is still not started at 4900 ms. Only once the main looper has advanced a full 5000
 * ms must the screen start MainActivity and finish itself.
 */
package com.evsaro.multiappuninstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evsaro.multiappuninstaller.activities.MainActivity;
import com.evsaro.multiappuninstaller.activities.SplashActivity;
import com.multi.app.uninstaller.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import d.c.b.a.e.a.cn2;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startsTheAdsShowsANativeAdAndOpensMainAfterFiveSeconds() {
        // setup() runs create, start and resume, so work posted during creation waits on the
        // paused main looper until idleFor runs it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reads the start-up-completed flag of the cn2 singleton.
        assertTrue(cn2.e().e);
        // Advances the clock to 4900 ms, 100 ms short of the switch, which runs the posted ad
        // callback but not the timed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The native ad view is the first child of the unfiedAdd container.
        View ad = ((FrameLayout) splash.findViewById(R.id.unfiedAdd)).getChildAt(0);
        assertFalse(((TextView) ad.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());

        // These 100 ms bring the total to 5000 ms, which must fire the timed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
