package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import b.l.a.c_2;

public class LockedDialogFragment extends c_2 {

    public Button positiveButton;

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        int theme = f().getApplicationInfo().theme;
        W = 2;
        // Theme_Panel is the fallback; an application theme of 0 means none is declared.
        X = android.R.style.Theme_Panel;
        if (theme != 0) {
            X = theme;
        }
        // Orientation 1 is portrait; any other value, including undefined, pins landscape.
        int orientation = s().getConfiguration().orientation;

        // Keep the current orientation while the dialog is shown
        f().setRequestedOrientation(orientation == 1
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void J() {
        C = true;
        if (b0 != null) {
            c0 = false;
            b0.show();
        }

        // If b0 is null this cast and the following call fail, since the show step above is
        // skipped.
        positiveButton = ((AlertDialog)b0).getButton(AlertDialog.BUTTON_POSITIVE);

        // Replacing the button's listener means a positive click only dismisses, with no other
        // callback.
        positiveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       b0.dismiss();
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        f().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
