/*
 * Shows a list of app entries with a button that hands the checked ones to the host listener.
 * setItems must run before the view is created, because bindViews reads items once; if it is still
 * null, the list gets no adapter and the button gets no click listener. The adapter and the click
 * handler share the same list object, so checks changed through the list are the ones the button
 * later collects.
 */
package org.selvarel;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AppListFragment extends CleanFragment {
    private List<AppEntry> items;
    private RecyclerView recyclerView;
    private AppListAdapter adapter;
    private View cleanButton;
    private TextView countText;
    private TextView sizeText;

    private void bindViews(View view) {
        countText = view.findViewById(R.id.jb);
        sizeText = view.findViewById(R.id.jo);
        cleanButton = view.findViewById(R.id.b9);
        recyclerView = view.findViewById(R.id.gv);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyAPP.getInstance()));
        if (items == null) {
            return;
        }
        // Both text views show the entry count, so with three items each reads "3".
        countText.setText(String.valueOf(items.size()));
        sizeText.setText(String.valueOf(items.size()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the fragment's host context is used, and requireNonNull throws if it is
            // null; older releases use the application instance instead.
            adapter = new AppListAdapter(Objects.requireNonNull(getHostContext()), items);
        } else {
            adapter = new AppListAdapter(MyAPP.getInstance(), items);
        }
        recyclerView.setAdapter(adapter);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked entries are gathered when the button is tapped, not at bind time, and an
                // empty list is still passed on when none are checked.
                List<AppEntry> selectedItems = new ArrayList<>();
                for (AppEntry item : items) {
                    if (item.isChecked()) {
                        selectedItems.add(item);
                    }
                }
                if (boostListener != null) {
                    boostListener.onCleanStartClick(selectedItems);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bc, container, false);
        bindViews(root);
        return root;
    }

    public void setItems(List<AppEntry> appInfos) {
        this.items = appInfos;
    }

}
