package app.dialog.listeners;

import android.view.View;

import b.b.c.g;

import com.evsaro.multiappuninstaller.activities.HistoryActivity;

/**
 * Only dismisses the dialog; the activity argument is not kept.
 */
public class DismissOnClickListener implements View.OnClickListener {

    public final g dialog;

    public DismissOnClickListener(HistoryActivity activity, g dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
