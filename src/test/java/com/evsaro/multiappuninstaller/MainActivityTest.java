/*
 * Exercises MainActivity end to end: listing, marking, select all, sorting, search, uninstall,
 * menu actions, dialogs and the double back press. setUp installs two user apps and one app
 * flagged as system, and stores the flag that keeps the hint dialog away. The helpers start the
 * activity with its options menu opened, select items by calling onOptionsItemSelected directly,
 * and idle the main looper after each step so that posted work finishes before asserting.
 */
package com.evsaro.multiappuninstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.multiappuninstaller.activities.HistoryActivity;
import com.evsaro.multiappuninstaller.activities.MainActivity;
import com.evsaro.multiappuninstaller.activities.UninstallAppsActivity;
import com.multi.app.uninstaller.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Alpha at 1 MB and beta at 3 MB differ in size and in letter case, so the size sorts and
        // the case-insensitive search have something to show.
        SampleApps.install("org.sample.alpha", "Alpha", 1_000L, SampleApps.MB);
        SampleApps.install("org.sample.beta", "beta", 2_000L, 3 * SampleApps.MB);
        ApplicationInfo system = SampleApps.install("org.sample.system", "System", 3_000L, 1).applicationInfo;
        // FLAG_SYSTEM keeps this app out of the list, which the first test confirms holds only two
        // apps.
        system.flags |= ApplicationInfo.FLAG_SYSTEM;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Most tests want no hint dialog; hintDialogShowsUntilDontShowAgainIsChecked sets this
        // back to false.
        prefs.edit().putBoolean("dont_show_hint_dialog", true).commit();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The options menu is opened and the looper idled before any test step, so toolbar menu
        // lookups and posted work are ready.
        activity.openOptionsMenu();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Menu menu(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static void select(MainActivity activity, int itemId) {
        // Calls the handler directly rather than clicking, then idles so that restarts, dialogs
        // and started activities have happened.
        activity.onOptionsItemSelected(menu(activity).findItem(itemId));
        idle();
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.rv_apps);
    }

    private static String badge(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_app_total)).getText().toString();
    }

    private static List<String> labels(List<AppInfo> apps) {
        List<String> labels = new ArrayList<>();
        for (AppInfo app : apps) {
            labels.add(app.label);
        }
        return labels;
    }

    private static View item(MainActivity activity, int position) {
        // rv_item_root is the view inside a row that takes the tap and carries the mark colour.
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rv_item_root);
    }

    @Test
    public void listsUserAppsInAGridWithTitleAndBadge() {
        MainActivity activity = start();

        // With nothing stored for sort_type, the list is Alpha then beta, without the system app,
        // in a three-column grid.
        assertEquals(Arrays.asList("Alpha", "beta"), labels(activity.apps));
        assertEquals("2 total apps", activity.getSupportActionBar().getTitle());
        assertEquals("0", badge(activity));
        assertEquals(3, ((GridLayoutManager) list(activity).getLayoutManager()).getSpanCount());
        View row = list(activity).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("beta", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        // beta was installed at 3 * MB, which shows with two decimals.
        assertEquals("3.00 MB", ((TextView) row.findViewById(R.id.tv_app_size)).getText().toString());
    }

    @Test
    public void tapMarksAndUnmarksAnApp() {
        MainActivity activity = start();

        item(activity, 1).performClick();
        assertTrue(activity.apps.get(1).selected);
        assertEquals("1", badge(activity));
        // A marked item's root gets the solid colour #3F51B5 as its background.
        assertEquals(Color.parseColor("#3F51B5"), ((ColorDrawable) item(activity, 1).getBackground()).getColor());

        item(activity, 1).performClick();
        assertFalse(activity.apps.get(1).selected);
        assertEquals("0", badge(activity));
    }

    @Test
    public void selectAllMarksAllThenClearsAll() {
        MainActivity activity = start();
        item(activity, 0).performClick();

        // With one app marked, the first press clears every mark, and only the second press,
        // starting from none, marks both.
        activity.findViewById(R.id.iv_select_all).performClick();
        assertEquals("0", badge(activity));
        activity.findViewById(R.id.iv_select_all).performClick();
        assertEquals("2", badge(activity));
        assertTrue(activity.apps.get(0).selected && activity.apps.get(1).selected);
    }

    @Test
    public void sortDialogAppliesTheChosenOrderAndCancelOnlyCloses() {
        MainActivity activity = start();

        activity.findViewById(R.id.iv_sort).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Size descending is stored as 6 and puts beta, at 3 MB, before Alpha, at 1 MB.
        dialog.findViewById(R.id.rb_size_descending).performClick();
        dialog.findViewById(R.id.btn_apply).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(6, prefs.getInt("sort_type", 1));
        assertEquals(Arrays.asList("beta", "Alpha"), labels(activity.apps));

        activity.findViewById(R.id.iv_sort).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Picking a button and then pressing Cancel closes the dialog without storing the choice.
        dialog.findViewById(R.id.rb_name).performClick();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(6, prefs.getInt("sort_type", 1));
    }

    @Test
    public void sortDialogButtonsMatchStoredValuesBothWays() {
        MainActivity activity = start();
        // Button b is the one for sort_type b + 1, from 1 for name to 6 for size descending.
        int[] buttons = {R.id.rb_name, R.id.rb_date, R.id.rb_name_descending,
                R.id.rb_date_oldest, R.id.rb_size_ascending, R.id.rb_size_descending};
        for (int sortType = 1; sortType <= 6; sortType++) {
            prefs.edit().putInt("sort_type", sortType).commit();
            activity.findViewById(R.id.iv_sort).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int b = 0; b < buttons.length; b++) {
                assertEquals(b == sortType - 1, dialog.<android.widget.RadioButton>findViewById(buttons[b]).isChecked());
            }
            // Overwriting the stored value with 0 before Apply proves that the value written back
            // comes from the checked button, not from what was stored.
            prefs.edit().putInt("sort_type", 0).commit();
            dialog.findViewById(R.id.btn_apply).performClick();
            assertEquals(sortType, prefs.getInt("sort_type", 0));
        }
    }

    @Test
    public void searchFiltersByLabelIgnoringCaseAndKeepsMarks() {
        MainActivity activity = start();
        SearchView searchView = (SearchView) menu(activity).findItem(R.id.action_search).getActionView();

        // "BET" finds "beta", so matching ignores case; only filteredApps shrinks, while apps
        // keeps both entries.
        searchView.setQuery("BET", false);
        assertEquals(Arrays.asList("beta"), labels(activity.filteredApps));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The list is idled before tapping so that the filtered row has been laid out.
        idle();
        // Position 0 of the filtered list is beta, which is index 1 in apps, so the mark is kept
        // on the full list's entry.
        item(activity, 0).performClick();
        assertTrue(activity.apps.get(1).selected);
        assertEquals("1", badge(activity));

        searchView.setQuery("", false);
        assertEquals(2, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void uninstallNeedsAMarkThenPassesTheMarkedPackages() {
        MainActivity activity = start();

        // With nothing marked, the button only shows a toast and starts no activity.
        activity.findViewById(R.id.btn_uninstall).performClick();
        assertEquals("no apps selected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        item(activity, 1).performClick();
        activity.findViewById(R.id.btn_uninstall).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UninstallAppsActivity.class.getName(), intent.getComponent().getClassName());
        // The "app_list" extra carries package names, not labels.
        assertEquals(Arrays.asList("org.sample.beta"), intent.getStringArrayListExtra("app_list"));
    }

    @Test
    public void themeToggleSavesAndRestarts() {
        MainActivity activity = start();
        assertEquals("dark theme", menu(activity).findItem(R.id.action_theme).getTitle());

        // The toggle stores theme 1, finishes and starts MainActivity again; a fresh start then
        // offers the light theme.
        select(activity, R.id.action_theme);
        assertEquals(1, prefs.getInt("theme", 0));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("light theme", menu(start()).findItem(R.id.action_theme).getTitle());
    }

    @Test
    public void listTypeToggleSavesAndRestartsAsOneColumn() {
        MainActivity activity = start();
        assertEquals("list view", menu(activity).findItem(R.id.action_list_type).getTitle());

        // list_type 1 makes the next start use one column and offer the grid view instead.
        select(activity, R.id.action_list_type);
        assertEquals(1, prefs.getInt("list_type", 0));
        assertTrue(activity.isFinishing());
        MainActivity restarted = start();
        assertEquals(1, ((GridLayoutManager) list(restarted).getLayoutManager()).getSpanCount());
        assertEquals("grid view", menu(restarted).findItem(R.id.action_list_type).getTitle());
    }

    @Test
    public void historyItemOpensHistory() {
        MainActivity activity = start();
        // The item with id action_more opens HistoryActivity.
        select(activity, R.id.action_more);
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyDialogLocksOrientationUntilItsButtonDismissesIt() {
        MainActivity activity = start();
        select(activity, R.id.privacy);

        // The dialog is a DialogFragment found by its tag; while it shows, the activity is held in
        // portrait.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy_policy");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Its positive button both dismisses the dialog and hands orientation back to the user's
        // setting.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
    }

    @Test
    public void shareMoreAndRateSendTheirIntentsWithWebFallbacks() {
        MainActivity activity = start();
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        // Share goes through a chooser whose wrapped ACTION_SEND carries the store link as text.
        select(activity, R.id.share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        // Robolectric records started intents here without resolving them, so the market: links
        // are what the app tries first.
        select(activity, R.id.more);
        assertEquals("market://search?q=pub:Example+Studio",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        select(activity, R.id.rate);
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        // FLAG_ACTIVITY_NO_HISTORY keeps the opened store page out of the back stack.
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        ComponentName browser = new ComponentName("org.sample.browser", "org.sample.browser.Web");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checkActivities on, starting an intent that nothing handles throws; only the
        // browser handles http and https, so the app falls back to web pages.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(activity, R.id.more);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        select(activity, R.id.rate);
        // The rate fallback uses the same link with http instead of https.
        assertEquals(link.replace("https", "http"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void hintDialogShowsUntilDontShowAgainIsChecked() {
        // Clearing the flag makes the next start show the hint dialog.
        prefs.edit().putBoolean("dont_show_hint_dialog", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());

        hint.findViewById(R.id.dont_show_again_check).performClick();
        hint.findViewById(R.id.btn_hint_okay).performClick();
        assertFalse(hint.isShowing());
        assertTrue(prefs.getBoolean("dont_show_hint_dialog", false));
        // Resetting drops the earlier dialog, so a null latest dialog proves that the second start
        // showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();

        activity.onBackPressed();
        assertEquals("Tab again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After 2000 ms the earlier press no longer counts, so the next back acts as a first press
        // again, and only the immediate one after it leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
