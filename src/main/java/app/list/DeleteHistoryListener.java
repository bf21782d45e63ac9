/*
 * Delete-button handler for history rows: it removes the tapped entry from the adapter's list,
 * refreshes the list, and asks the host HistoryActivity to update its title.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.multiappuninstaller.activities.HistoryActivity;

public class DeleteHistoryListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder holder;

    public DeleteHistoryListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A holder with no position (a tap before the list is laid out again) removes nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.items.remove(holder.getAdapterPosition());

        // A full refresh rebinds every row, so later entries shift up and their holders report new
        // positions. The cast that follows requires the adapter to have been built with a
        // HistoryActivity context.
        adapter.notifyDataSetChanged();

        ((HistoryActivity) adapter.context).updateTitle();
    }
}
