/*
 * Long-press handler for detail rows that copies the pressed row as plain "label: value" text to
 * the system clipboard and shows a short toast.
 */
package app.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.model.InfoRow;

public class CopyToClipboardListener implements View.OnLongClickListener {

    public final DetailsAdapter adapter;
    public final DetailsAdapter.DetailsViewHolder holder;

    public CopyToClipboardListener(DetailsAdapter adapter, DetailsAdapter.DetailsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The position is read at press time, not at bind time, so it reflects the row's current
        // place in the list.
        int position = holder.getAdapterPosition();
        Context context = v.getContext();
        // This row supplies the clip text: a label "Version" with value "1.2" becomes "Version:
        // 1.2".
        InfoRow row = adapter.items.get(position);

        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copy", row.label.concat(": ").concat(row.value)));

        Toast.makeText(context, "copied to clipboard", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
