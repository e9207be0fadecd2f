/*
 * Binds a caller-owned list of AppEntry to RecyclerView rows inflated from R.layout.app_item. Each
 * bind copies the entry's icon, name and formatted cache size into the row's cached views. It also
 * wires the check box straight to that entry, so ticking rows edits the list the caller holds.
 */
package org.selvarel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.R;

import java.util.List;

/**
 * One row per AppEntry: icon, name, cache size (only when above 0) and a check box that sets the
 * entry's checked state.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private final Context context;
    /**
     * This is the caller's list itself, not a copy; getItemCount reads its size live, so the
     * caller must notify the adapter after changing it.
     */
    private final List<AppEntry> items;

    public AppListAdapter(Context context, List<AppEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the check-box listener below can capture this exact entry.
        final AppEntry item = items.get(position);
        holder.icon.setImageDrawable(item.getIcon());
        holder.name.setText(item.getName());
        // Zero means no cache, so the size line is removed from the layout rather than left blank.
        if (item.getCacheSize() > 0) {
            holder.cache.setText(Formatter.formatFileSize(context, item.getCacheSize()));
            holder.cache.setVisibility(View.VISIBLE);
        } else {
            holder.cache.setVisibility(View.GONE);
        }
        // A recycled row still carries the previous entry's listener; drop it before setChecked.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.isChecked());
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the shared entry, which is how the caller later learns which apps
                // were chosen.
                item.setChecked(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four child views once per row, so binding does no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView cache;
        final CheckBox check;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
            cache = view.findViewById(R.id.app_cache);
            check = view.findViewById(R.id.app_check);
        }
    }
}
