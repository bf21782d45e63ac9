/*
 * Drives the uninstall screen with Robolectric, using packages registered through SampleApps and
 * answering each uninstall request by hand through the activity's shadow. The first test checks
 * the request for each package in list order, the failure toast on a non-OK result, the finished
 * count and the stored history. The second recreates the activity in the middle of the run and
 * again after the end. It checks that progress, the count and the history carry over and that no
 * request is sent again.
 */
package com.evsaro.multiappuninstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evsaro.multiappuninstaller.activities.UninstallAppsActivity;
import com.multi.app.uninstaller.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.model.HistoryEntry;
import app.ui.StoredLists;

@RunWith(RobolectricTestRunner.class)
public class UninstallAppsActivityTest {

    @Test
    public void uninstallsEachPackageInTurnAndRecordsTheUninstalledOnes() {
        List<String> packages = Arrays.asList("org.sample.a", "org.sample.b", "org.sample.c");
        for (String packageName : packages) {
            // substring(11) drops the 11-character "org.sample." prefix, so the labels are A, B
            // and C; each app gets install time 1000 and a 1-byte APK.
            SampleApps.install(packageName, packageName.substring(11).toUpperCase(), 1000L, 1);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UninstallAppsActivity.class)
                .putStringArrayListExtra("app_list", new ArrayList<>(packages));
        UninstallAppsActivity activity = Robolectric.buildActivity(UninstallAppsActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Result per package: b gets 1, which is not RESULT_OK (-1), so only a and c count as
        // uninstalled.
        int[] results = {Activity.RESULT_OK, 1, Activity.RESULT_OK};
        for (int i = 0; i < packages.size(); i++) {
            // Takes the oldest pending request, which must be the one for package i.
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.getAction());
            assertEquals("package:" + packages.get(i), request.intent.getDataString());
            // Every uninstall request must use request code 123.
            assertEquals(123, request.requestCode);
            // Hands the chosen result code to the activity as if the system uninstaller had
            // returned.
            shadow.receiveResult(request.intent, results[i], null);
            if (i == 1) {
                // The failure toast must appear as soon as b's non-OK result arrives.
                assertEquals("failed to uninstall :(", ShadowToast.getTextOfLatestToast());
            }
        }
        // Runs 750 ms of delayed main-looper work so the finished state is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));

        // Only the two OK results are counted.
        assertEquals("2 app(s)\nuninstalled", ((TextView) activity.findViewById(R.id.tv_apps)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_home).getVisibility());
        // Exactly one ad view must have been added to the ad container.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.unfiedAdd)).getChildCount());
        List<HistoryEntry> history = StoredLists.read(activity, HistoryEntry.class, "history_db");
        assertEquals(2, history.size());
        // The first entry's path is C, the label of the last package removed, and the second
        // entry's name is org.sample.a, so entries run newest first.
        assertEquals("C", history.get(0).path);
        assertEquals("org.sample.a", history.get(1).name);
    }

    @Test
    public void aRecreatedScreenCarriesOnInsteadOfStartingOver() {
        List<String> packages = Arrays.asList("org.sample.a", "org.sample.b");
        for (String packageName : packages) {
            SampleApps.install(packageName, packageName.substring(11).toUpperCase(), 1000L, 1);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UninstallAppsActivity.class)
                .putStringArrayListExtra("app_list", new ArrayList<>(packages));
        ActivityController<UninstallAppsActivity> controller = Robolectric.buildActivity(UninstallAppsActivity.class, start).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        // Answers a's request, after which the activity issues the request for b.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Keeps b's request to answer only after the activity is rebuilt.
        Intent second = shadow.getNextStartedActivityForResult().intent;

        // Destroys and rebuilds the activity, as on a configuration change.
        controller.recreate();
        shadow = shadowOf(controller.get());
        // The rebuilt activity must not send any request again.
        assertNull(shadow.getNextStartedActivityForResult());
        // Delivers b's result to the new instance, which ends the run.
        shadow.receiveResult(second, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        // Recreating after completion must keep the finished screen.
        controller.recreate();

        assertEquals("2 app(s)\nuninstalled", ((TextView) controller.get().findViewById(R.id.tv_apps)).getText().toString());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.btn_home).getVisibility());
        // Exactly two entries, so neither recreation records a package twice.
        assertEquals(2, StoredLists.read(controller.get(), HistoryEntry.class, "history_db").size());
    }
}
