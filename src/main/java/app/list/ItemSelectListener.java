package app.list;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.multi.app.uninstaller.R;
import com.evsaro.multiappuninstaller.activities.MainActivity;

/**
 * Tap toggles an item's selection.
 */
public class ItemSelectListener implements View.OnClickListener {

    public final AppAdapter adapter;
    public final AppAdapter.AppViewHolder holder;

    public ItemSelectListener(AppAdapter adapter, AppAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.appRoot.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.down_from_top));

        // A holder with no position (a tap before the list is laid out again) changes nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        boolean selected = !adapter.items.get(holder.getAdapterPosition()).selected;
        adapter.items.get(holder.getAdapterPosition()).selected = selected;
        // The color matches AppAdapter's selected background.
        holder.itemRoot.setBackgroundColor(selected ? Color.parseColor("#3F51B5") : Color.TRANSPARENT);
        ((MainActivity) adapter.context).updateCounts();
    }
}
