/*
 * RecyclerView adapter for installed apps. Each row shows the icon, label, install date and size,
 * and selected apps are highlighted. layoutMode chooses the grid item (0) or the vertical row (any
 * other value) when a holder is inflated. Every bind attaches a tap listener that toggles
 * selection and a long-press listener that opens app details. Both listeners look up the row's
 * position from the holder when fired and work on the items list shared by reference.
 */
package app.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.multi.app.uninstaller.R;

import app.model.AppInfo;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Listeners index into this list and mutate it directly, so it must match what is displayed.
     */
    public List<AppInfo> items;
    /**
     * Listeners cast this to MainActivity for selection and to Activity for details, so it must be
     * that activity.
     */
    public Context context;
    /**
     * Read only in onCreateViewHolder, so holders already built keep their layout.
     */
    public int layoutMode;

    public AppAdapter(List<AppInfo> items, Context context, int layoutMode) {
        this.items = items;
        this.context = context;
        this.layoutMode = layoutMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutMode == 0 ? R.layout.rv_app_grid_item : R.layout.rv_app_vertical_item,
                        viewGroup, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;

        appHolder.icon.setImageDrawable(items.get(position).icon);

        appHolder.nameView.setText(items.get(position).label);

        appHolder.dateView.setText(DateFormat.getDateInstance()
                .format(items.get(position).installTime));

        // Divides by 1048576 (1024 × 1024): a size of 5242880 shows as "5.00 MB", using the
        // default locale's decimal separator.
        appHolder.sizeView.setText(String.format(Locale.getDefault(),"%.2f MB",
                items.get(position).size / 1048576.0));

        // Selected items get the highlight, so recycled rows are reset to transparent.
        appHolder.itemRoot.setBackgroundColor(items.get(position).selected
                ? Color.parseColor("#3F51B5") : Color.TRANSPARENT);

        // New listeners are made on every bind. They keep the holder rather than a fixed position,
        // so a recycled or shifted row acts on its current item.
        appHolder.itemRoot.setOnClickListener(new ItemSelectListener(this, appHolder));

        appHolder.itemRoot.setOnLongClickListener(new OpenDetailsListener(this, appHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches a row's views. appRoot is the container that the tap animation runs on, and itemRoot
     * carries the highlight and both listeners.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout appRoot;
        public LinearLayout itemRoot;
        public ImageView icon;
        public TextView nameView;
        public TextView dateView;
        public TextView sizeView;

        public AppViewHolder(View itemView) {
            super(itemView);

            appRoot = itemView.findViewById(R.id.app_item_root_view);
            itemRoot = itemView.findViewById(R.id.rv_item_root);
            icon = itemView.findViewById(R.id.iv_app_icon);
            nameView = itemView.findViewById(R.id.tv_app_name);
            dateView = itemView.findViewById(R.id.tv_app_install_date);
            sizeView = itemView.findViewById(R.id.tv_app_size);
        }
    }
}
