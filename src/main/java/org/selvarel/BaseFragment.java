package org.selvarel;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * The host activity's context, or null while the fragment is not attached.
     */
    public Context getHostContext() {
        return getContext();
    }
}
