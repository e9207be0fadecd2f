/*
 * Lists the junk apps from a scan in a RecyclerView and passes the checked entries to the junk
 * listener when the clean button is pressed. setItems must come before the view is created.
 * initView reads items once, shows its size in both count texts, and gives the same list to the
 * AppListAdapter. The click handler later reads isChecked from those same entries.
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

public class JunkResultFragment extends CleanFragment {

    private TextView countText;
    private TextView totalText;
    private RecyclerView resultList;
    private View cleanButton;

    private List<AppEntry> items;
    private AppListAdapter adapter;

    private void initView(View rootView) {
        countText = rootView.findViewById(R.id.jb);
        totalText = rootView.findViewById(R.id.jo);
        cleanButton = rootView.findViewById(R.id.bc);
        resultList = rootView.findViewById(R.id.gv);
        resultList.setLayoutManager(new LinearLayoutManager(
                MyAPP.getInstance()));
        // Without items, only the layout manager is set; the counts, the adapter and the clean
        // button's listener are all left unset.
        if (items == null) {
            return;
        }
        countText.setText(
                String.valueOf(
                        items.size()));
        totalText.setText(
                String.valueOf(
                        items.size()));

        // From API 23 the host context is used, and requireNonNull throws when the fragment has
        // none; older versions fall back to the application instance.
        adapter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new AppListAdapter(Objects.requireNonNull(
                JunkResultFragment.this.getHostContext()),
                items) :
                new AppListAdapter(
                        MyAPP.getInstance(),
                        items);
        resultList.setAdapter(adapter);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps checked entries in list order and sends an empty list when none are
                // checked. With 3 items and only the first checked, the listener receives one
                // entry.
                List<AppEntry> sel = new ArrayList<AppEntry>();
                for (AppEntry item : JunkResultFragment.this.items) {
                    if (item.isChecked()) {
                        sel.add(item);
                    }
                }
                if (junkListener != null) {
                    junkListener.onCleanStartClick(sel);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                             ViewGroup container,
                                             Bundle savedInstanceState) {

        View rootView =  inflater.inflate(R.layout.b9,
                container,
                false);
        initView(rootView);
        return rootView;
    }

    /**
     * Stores the list reference as given; it is read only when onCreateView runs, so a later call
     * has no effect on the shown view.
     */
    public void setItems(List<AppEntry> items) {
        this.items = items;
    }
}
