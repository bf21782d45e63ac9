/*
 * Shows an AlertDialog titled from the "title" argument with one OK button, and holds the host
 * activity at its current portrait or landscape orientation from creation until dismissal.
 * onCreate applies a frameless style and locks the orientation. onCreateDialog builds the dialog,
 * and onStart swaps the positive button's click handling for a plain dismiss. onDismiss hands
 * orientation back to the user setting. The button can only be fetched once the dialog exists,
 * which is why that step waits for onStart.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

public class LockedDialogFragment extends DialogFragment {

    /**
     * Null until onStart runs, then the dialog's positive button.
     */
    public Button positiveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = getActivity().getApplicationInfo().theme;
        // Uses the app's declared theme, or the platform panel theme when the app declares none (a
        // theme resource of 0).
        setStyle(STYLE_NO_FRAME, theme != 0 ? theme : android.R.style.Theme_Panel);
        int orientation = getResources().getConfiguration().orientation;

        // Keep the current orientation while the dialog is shown
        getActivity().setRequestedOrientation(orientation == Configuration.ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setPositiveButton(android.R.string.ok, new DialogCloseListener(this))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog is shown by now, so its positive button exists.
        positiveButton = ((AlertDialog)getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);

        // A View listener set directly on the button replaces the builder's click handling, so the
        // DialogCloseListener given to the builder no longer runs on tap; a tap only dismisses.
        positiveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       getDialog().dismiss();
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Releases the lock set in onCreate by requesting the user orientation setting, whatever
        // orientation was requested before the dialog opened.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
