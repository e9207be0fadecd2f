// Stand-in for the ad SDK's listener: every event is an empty method for callers to override.
package org.selvarel;

public class AdListener {

    public <T> void onAdLoaded(T t) {
    }

    public <T> void onShown(T t) {
    }

    public <T> void onCacheLoaded(T t) {
    }

    public <T> void onNoCached(T t) {
    }

    public <T> void onClicked(T t) {
    }

    public <T> void onClosed(T t) {
    }

    public void onError(int i, String str) {
    }
}
