/*
 * Close handler for the hint dialog that records whether the hint should be suppressed, then
 * dismisses the dialog.
 */
package app.dialog.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.appcompat.app.AlertDialog;

import com.evsaro.multiappuninstaller.activities.MainActivity;

public class HintDismissListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AppCompatCheckBox checkBox;
    public final AlertDialog dialog;

    public HintDismissListener(MainActivity activity, AppCompatCheckBox checkBox, AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Saves the checkbox state under "dont_show_hint_dialog" in the default shared
        // preferences. apply writes in the background, so the dialog closes without waiting for
        // the disk.
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                .putBoolean("dont_show_hint_dialog", checkBox.isChecked()).apply();

        dialog.dismiss();
    }
}
