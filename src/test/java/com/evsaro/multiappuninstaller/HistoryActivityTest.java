/*
 * Walks HistoryActivity through a saved history of two entries: the title count, a row's name and
 * time, the store link, deleting one row, and clearing everything after confirming. The store is
 * read back through StoredLists to see what has actually been written.
 */
package com.evsaro.multiappuninstaller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.multiappuninstaller.activities.HistoryActivity;
import com.multi.app.uninstaller.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.model.HistoryEntry;
import app.ui.AppSettings;
import app.ui.StoredLists;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts the entries currently stored under "history_db", independent of what the screen
     * shows.
     */
    private int stored() {
        return StoredLists.read(context, HistoryEntry.class, "history_db").size();
    }

    @Test
    public void listsOpensDeletesAndClearsHistory() {
        AppSettings.saveHistory(context, new ArrayList<>(Arrays.asList(
                new HistoryEntry("org.sample.b", "Beta", 2000L), new HistoryEntry("org.sample.a", "Alpha", 1000L))));
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        View emptyView = activity.findViewById(R.id.tv_no_history);
        assertEquals("2 apps", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, emptyView.getVisibility());

        // Row 0 is Beta, the first entry saved, and its time is the timestamp 2000 formatted with
        // the default date-time format.
        View row = ((RecyclerView) activity.findViewById(R.id.rv_history)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Beta", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(DateFormat.getDateTimeInstance().format(2000L),
                ((TextView) row.findViewById(R.id.tv_uninstall_datetime)).getText().toString());
        // The play icon opens the store page for the row's package name.
        row.findViewById(R.id.iv_play).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.sample.b",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The title drops at once, but the stored count is checked only after pause, where the
        // test expects the shorter list to have been written.
        row.findViewById(R.id.iv_delete).performClick();
        assertEquals("1 apps", activity.getSupportActionBar().getTitle());
        controller.pause();
        assertEquals(1, stored());

        shadowOf(activity).clickMenuItem(R.id.action_delete_all);
        // Confirming in the dialog clears the list; here storage is empty without a pause, and the
        // empty-list text shows again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_delete).performClick();
        assertEquals("0 apps", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(0, stored());
    }
}
