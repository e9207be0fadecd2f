/*
 * Mutable record for one scanned app. The package name is fixed at construction, while name, icon,
 * checked state and cache size are filled in later and read by the list adapter and the services.
 */
package org.selvarel;

import android.graphics.drawable.Drawable;

/**
 * One app in a scan result. The cache size is in bytes; 0 means none was found.
 */
public class AppEntry {
    private final int id;
    private final String packageName;
    private String name;
    private Drawable icon;
    /**
     * Starts false; the list's check box writes it through setChecked.
     */
    private boolean checked;
    private long cacheSize;

    public AppEntry(int id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }
}
