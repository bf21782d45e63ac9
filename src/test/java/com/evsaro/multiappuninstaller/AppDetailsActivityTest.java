/*
 * Drives AppDetailsActivity for an installed sample app: the rows it lists, opening the app from
 * the floating button, copying a row by long press, closing through home, and the toast shown when
 * an app cannot be launched.
 */
package com.evsaro.multiappuninstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.multiappuninstaller.activities.AppDetailsActivity;
import com.multi.app.uninstaller.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.list.DetailsAdapter;
import app.model.InfoRow;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    /**
     * Passes the package through the "package_name" extra, then idles the main looper so that work
     * the activity posts has filled the list before the caller looks.
     */
    private static AppDetailsActivity start(String packageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class)
                .putExtra("package_name", packageName);
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheDetailsOpensTheAppAndCopiesARow() {
        SampleApps.install("org.sample.alpha", "Alpha", 0L, 5 * SampleApps.MB);
        SampleApps.install("org.sample.beta", "Beta", 0L, 1);
        // Only alpha gets a launcher activity, so beta has nothing to open and its button later
        // shows the toast.
        ComponentName launcher = new ComponentName("org.sample.alpha", "org.sample.alpha.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        AppDetailsActivity activity = start("org.sample.alpha");

        // The action bar title is the app's label, not its package name.
        assertEquals("Alpha", activity.getSupportActionBar().getTitle());
        RecyclerView rows = activity.findViewById(R.id.rv_app_detail);
        List<String> labels = new ArrayList<>();
        for (InfoRow row : ((DetailsAdapter) rows.getAdapter()).items) {
            // Dates and paths depend on the machine; only their place is checked.
            labels.add(row.label + "=" + (row.label.matches(".* (path|install)|last updated") ? "" : row.value));
        }
        // A size of 5 * MB shows as "5.00 MB" with two decimals, and this list's order is the
        // order of the rows on screen.
        assertEquals(Arrays.asList("version name=1.2", "version code=12", "first install=", "last updated=",
                "package name=org.sample.alpha", "apk path=", "data path=", "apk size=5.00 MB", "min sdk=21",
                "target sdk=34", "installer=[unavailable]", "permissions=-android.permission.INTERNET\n"), labels);

        // The button starts the launcher component registered for alpha.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(launcher, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());

        // Long-pressing row 0 copies its label and value joined by ": ".
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("version name: 1.2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Home in the action bar finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        start("org.sample.beta").findViewById(R.id.fab).performClick();
        assertEquals("unable to open this application", ShadowToast.getTextOfLatestToast());
    }
}
