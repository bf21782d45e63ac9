/*
 * Click listener that dismisses the AlertDialog it was built with; the activity argument is
 * accepted but not stored.
 */
package app.dialog.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evsaro.multiappuninstaller.activities.MainActivity;

public class CancelClickListener implements View.OnClickListener {

    /**
     * The dialog closed on every click.
     */
    public final AlertDialog dialog;

    public CancelClickListener(MainActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
