/*
 * Key for a window: two keys are equal when the views they were built from report equal WindowIds,
 * and the hash follows the WindowId.
 */
package org.selvarel;

import android.view.View;
import android.view.WindowId;

class WindowTokenKey implements TokenKey {

    private final WindowId windowId;

    WindowTokenKey(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WindowTokenKey && ((WindowTokenKey) obj).windowId
                .equals(windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }

}
