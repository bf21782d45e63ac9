/*
 * Checks the app order for every stored sort_type, the round trip of saved history through
 * StoredLists, and the values PackageDetails gives for a package that is not installed.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evsaro.multiappuninstaller.SampleApps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AppInfo;
import app.model.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sortsByEachStoredOrder() {
        // The three apps order differently by each key: by label "Z" < "a" < "b" in character
        // code, by third argument a < b < Z, and by size a < Z < b.
        SampleApps.install("org.sample.a", "a", 1000L, SampleApps.MB);
        SampleApps.install("org.sample.b", "b", 2000L, 3 * SampleApps.MB);
        SampleApps.install("org.sample.z", "Z", 3000L, 2 * SampleApps.MB);
        // Row i is the expected order for sort_type i; type 0 expects the same order as type 6,
        // largest first, and name order puts "Z" first, so labels are not compared ignoring case.
        String[][] expected = {{"b", "Z", "a"}, {"Z", "a", "b"}, {"Z", "b", "a"}, {"b", "a", "Z"},
                {"a", "b", "Z"}, {"a", "Z", "b"}, {"b", "Z", "a"}};
        for (int sortType = 0; sortType <= 6; sortType++) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("sort_type", sortType).commit();
            List<String> labels = new ArrayList<>();
            for (AppInfo app : AppSettings.getInstalledApps(context)) {
                labels.add(app.label);
            }
            assertEquals("sort_type " + sortType, Arrays.asList(expected[sortType]), labels);
        }
    }

    @Test
    public void historyIsReadBackInOrderAndANullListAsEmpty() {
        // Robolectric starts each test with empty preferences, so nothing is stored yet.
        assertEquals(0, StoredLists.read(context, HistoryEntry.class, "history_db").size());

        AppSettings.saveHistory(context, null);
        assertEquals(0, StoredLists.read(context, HistoryEntry.class, "history_db").size());

        // Beta is saved before the older Alpha and read back first, so the list keeps its saved
        // order rather than sorting by timestamp; the label given second comes back in path.
        AppSettings.saveHistory(context, new ArrayList<>(Arrays.asList(
                new HistoryEntry("org.sample.b", "Beta", 2000L), new HistoryEntry("org.sample.a", "Alpha", 1000L))));
        List<HistoryEntry> history = StoredLists.read(context, HistoryEntry.class, "history_db");
        assertEquals(2, history.size());
        assertEquals("org.sample.b", history.get(0).name);
        assertEquals("Beta", history.get(0).path);
        assertEquals(2000L, history.get(0).timestamp);
        assertEquals("org.sample.a", history.get(1).name);
    }

    @Test
    public void detailsOfAPackageThatIsGoneAreUnavailable() {
        PackageDetails details = new PackageDetails(context, "org.sample.gone");
        assertEquals("[unavailable]", details.getVersionInfo(0).value);
        assertEquals("[unavailable]", details.getPathInfo(1).value);
        assertEquals("[unavailable]", details.getSdkInfo(0).value);
        assertEquals("[unavailable]", details.getInstallTimeInfo(1).value);
    }
}
