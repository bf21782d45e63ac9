/*
 * Dialog button listener that keeps nothing from its constructor and does nothing when clicked.
 */
package app.dialog;

import android.content.DialogInterface;

public class DialogCloseListener implements DialogInterface.OnClickListener {

    public DialogCloseListener(LockedDialogFragment dialogFragment) { }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
