/*
 * Clear-all handler for the history dialog: it empties saved history and the on-screen list, then
 * closes the dialog.
 */
package app.dialog.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.AppSettings;

import com.evsaro.multiappuninstaller.activities.HistoryActivity;

import java.util.ArrayList;

public class ClearHistoryListener implements View.OnClickListener {

    public final HistoryActivity activity;
    public final AlertDialog dialog;

    public ClearHistoryListener(HistoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Persists an empty list first, then clears the in-memory list that the adapter shows, so
        // stored and displayed history agree.
        AppSettings.saveHistory(activity, new ArrayList<>());

        activity.historyItems.clear();

        // A full refresh is used because every row is gone.
        activity.adapter.notifyDataSetChanged();

        // Lets the activity refresh its title after the clear.
        activity.updateTitle();

        dialog.dismiss();
    }
}
