/*
 * RecyclerView adapter for history entries. Each row shows the entry's path, its timestamp as a
 * date and time in the default locale, and two buttons. The play button opens the entry's Play
 * Store page, and the delete button removes the entry. Both buttons use listeners that look up the
 * row's current position from the holder when tapped and read or change the shared items list.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.multi.app.uninstaller.R;

import app.model.HistoryEntry;

import java.text.DateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HistoryEntry> items;
    /**
     * Listeners start activities with this context, and the delete listener casts it to
     * HistoryActivity, so it must be that activity.
     */
    public Context context;

    public HistoryAdapter(List<HistoryEntry> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.history_rv_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;

        // The name line shows the entry's path field, while the Play Store link is built from its
        // name field.
        historyHolder.nameView.setText(items.get(position).path);

        // getDateTimeInstance formats both the date and the time in the default locale's medium
        // style.
        historyHolder.dateView.setText(DateFormat.getDateTimeInstance()
                .format(items.get(position).timestamp));

        // New listeners on each bind replace those left on a recycled holder.
        historyHolder.playButton.setOnClickListener(new PlayStoreLinkListener(this, historyHolder));

        historyHolder.deleteButton.setOnClickListener(new DeleteHistoryListener(this, historyHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the two text views and the two image buttons of one history row.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView dateView;
        public ImageView playButton;
        public ImageView deleteButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_app_name);
            dateView = itemView.findViewById(R.id.tv_uninstall_datetime);
            playButton = itemView.findViewById(R.id.iv_play);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
