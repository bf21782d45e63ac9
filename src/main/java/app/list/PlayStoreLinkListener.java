/*
 * Play-button handler for history rows. It builds a Play Store details URL from the entry's name
 * and opens it with an ACTION_VIEW intent, or shows a long toast if no app can handle it.
 */
package app.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

public class PlayStoreLinkListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder holder;

    public PlayStoreLinkListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        // A holder with no position (a tap before the list is laid out again) opens nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The entry's name field, not its path, is appended unchanged as the id query value of the
        // details URL.
        String packageName = adapter.items.get(holder.getAdapterPosition()).name;

        // startActivity throws ActivityNotFoundException when no installed app handles the view
        // intent. Catching it turns a crash into a logged stack trace and a toast.
        try {
            Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
            context.startActivity(playIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "unable to open this apps Play Store link",
                    Toast.LENGTH_LONG).show();
        }
    }
}
