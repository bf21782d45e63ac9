/*
 * RecyclerView adapter for label/value detail rows, one InfoRow per row. Each bind gives the row
 * root a click listener that does nothing and a long-press listener that copies the row to the
 * clipboard. The long-press listener reads its position from the holder when pressed and looks the
 * row up in items.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.multi.app.uninstaller.R;

import app.model.InfoRow;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * CopyToClipboardListener reads this list by position, so it must stay in step with what is
     * displayed.
     */
    public List<InfoRow> items;

    public DetailsAdapter(List<InfoRow> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_details_item, viewGroup, false);

        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailsViewHolder detailsHolder = (DetailsViewHolder) holder;

        InfoRow row = items.get(position);

        detailsHolder.label.setText(row.label);
        detailsHolder.info.setText(row.value);

        // Setting a click listener makes the root clickable, though the listener itself does
        // nothing on tap.
        detailsHolder.root.setOnClickListener(new NoOpClickListener(this));
        detailsHolder.root.setOnLongClickListener(new CopyToClipboardListener(this, detailsHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the label and value text views and the root that takes both listeners.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public TextView info;
        public LinearLayout root;

        public DetailsViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tv_details_label);
            info = itemView.findViewById(R.id.tv_details_info);
            root = itemView.findViewById(R.id.rv_detail_item_root);
        }
    }
}
