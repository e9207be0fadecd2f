// Stand-in for the runtime-permission library: answers granted permissions at once, asks Android for the rest.
package org.selvarel;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class egj {

    private static final String fragmentTag = "egj";
    private static final int requestCode = 1;
    private final Activity activity;
    private String[] permissions = new String[0];

    public egj(Activity activity) {
        this.activity = activity;
    }

    public egj j(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void s(ehc<egi> callback) {
        List<String> asked = new ArrayList<String>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                callback.s(new egi(p, true, false));
            } else {
                asked.add(p);
            }
        }
        if (asked.isEmpty()) {
            return;
        }
        SupportAsker f = new SupportAsker();
        f.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(f, fragmentTag).commitNowAllowingStateLoss();
        f.requestPermissions(asked.toArray(new String[0]), requestCode);
    }

    private static void answer(Activity activity, ehc<egi> callback, String[] permissions, int[] results) {
        for (int k = 0; k < permissions.length; k++) {
            boolean granted = k < results.length && results[k] == PackageManager.PERMISSION_GRANTED;
            callback.s(new egi(permissions[k], granted,
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[k])));
        }
    }

    public static class SupportAsker extends android.support.v4.app.Fragment {
        ehc<egi> callback;

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer(activity, callback, permissions, results);
        }
    }
}
