/*
 * Base for the clean-flow fragments. It holds one listener field per flow and a progress value
 * that subclasses may display, and each subclass reads at most the listener of its own flow.
 */
package org.selvarel;

public class CleanFragment extends BaseFragment {

    public JunkListener junkListener;
    public BatteryListener batteryListener;
    public BoostListener boostListener;
    private int progress;

    /**
     * Does nothing here; scan screens override it to redraw. It never changes the stored progress
     * field.
     */
    public void onProgress(int progress) {
    }

    public void setBatteryListener(BatteryListener batteryListener) {
        this.batteryListener = batteryListener;
    }

    public void setJunkListener(JunkListener junkListener) {
        this.junkListener = junkListener;
    }

    public void setBoostListener(BoostListener boostListener) {
        this.boostListener = boostListener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
