/*
 * Long-press handler for app rows. It starts AppDetailsActivity with the row's package name in the
 * "package_name" extra, then applies fade enter and exit animations.
 */
package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.multi.app.uninstaller.R;
import com.evsaro.multiappuninstaller.activities.AppDetailsActivity;

public class OpenDetailsListener implements View.OnLongClickListener {

    public final AppAdapter adapter;
    public final AppAdapter.AppViewHolder holder;

    public OpenDetailsListener(AppAdapter adapter, AppAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // A holder with no position (a press before the list is laid out again) opens nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            // Still returns true, so the press is consumed even when nothing opens.
            return true;
        }
        String packageName = adapter.items.get(holder.getAdapterPosition()).packageName;

        Intent intent = new Intent(adapter.context, AppDetailsActivity.class);
        intent.putExtra("package_name", packageName);
        // overridePendingTransition must follow startActivity to affect this transition. The
        // context must be an Activity for that cast to succeed.
        adapter.context.startActivity(intent);

        ((Activity)adapter.context).overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
        return true;
    }
}
