/*
 * Applies the choice from a five-option sort dialog. The checked radio button is mapped to a sort
 * code, which is saved as "sort_type" in the default preferences. The installed apps are then
 * reloaded and a fresh AppAdapter is set on the activity's grid before the dialog closes. It reads
 * and replaces several public MainActivity fields directly, so those fields must already be
 * initialized.
 */
package app.dialog.listeners;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.evsaro.multiappuninstaller.activities.MainActivity;

import app.list.AppAdapter;
import app.ui.AppSettings;

public class SortOptionsListener implements View.OnClickListener {

    public final MainActivity activity;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioButton fourthRadio;
    public final RadioButton fifthRadio;
    public final AlertDialog dialog;

    public SortOptionsListener(MainActivity activity, RadioButton firstRadio, RadioButton secondRadio,
                               RadioButton thirdRadio, RadioButton fourthRadio, RadioButton fifthRadio,
                               AlertDialog dialog) {
        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Buttons are tested in order and the first checked one wins. The codes do not follow
        // button order: the second button gives 3 and the third gives 2. If none is checked, the
        // code is 6.
        int sortType;
        if (firstRadio.isChecked()) {
            sortType = 1;
        } else if (secondRadio.isChecked()) {
            sortType = 3;
        } else if (thirdRadio.isChecked()) {
            sortType = 2;
        } else if (fourthRadio.isChecked()) {
            sortType = 4;
        } else if (fifthRadio.isChecked()) {
            sortType = 5;
        } else {
            sortType = 6;
        }

        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit().putInt("sort_type", sortType).apply();

        // Collapses the search view before the list is replaced.
        activity.searchView.setIconified(true);

        // The preference is saved before the reload. The new adapter replaces the old one and
        // keeps the activity's current layoutMode.
        activity.apps = AppSettings.getInstalledApps(activity);
        activity.appAdapter = new AppAdapter(activity.apps, activity, activity.layoutMode);
        activity.appGrid.setAdapter(activity.appAdapter);

        // Counts are refreshed only after the new adapter is in place.
        activity.updateCounts();

        dialog.dismiss();
    }
}
