// Stand-in for the runtime-permission library: answers granted permissions at once, asks Android for the rest.
package org.selvarel;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits a granted result at once for each permission already held and asks Android for the rest
 * through a SupportAsker fragment added to the activity, whose result callback removes it, emits
 * each answer with its rationale flag and completes.
 */
public class egj {

    private static final String fragmentTag = "egj";
    private static final int requestCode = 1;
    private final Activity activity;

    public egj(Activity activity) {
        this.activity = activity;
    }

    /** Emits one egi for each permission, then completes. */
    public Observable<egi> j(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<egi>() {
            @Override
            public void subscribe(ObservableEmitter<egi> emitter) {
                List<String> asked = new ArrayList<String>();
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                        emitter.onNext(new egi(p, true, false));
                    } else {
                        asked.add(p);
                    }
                }
                if (asked.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                SupportAsker f = new SupportAsker();
                f.emitter = emitter;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(f, fragmentTag).commitNowAllowingStateLoss();
                f.requestPermissions(asked.toArray(new String[0]), requestCode);
            }
        });
    }

    public static class SupportAsker extends android.support.v4.app.Fragment {
        ObservableEmitter<egi> emitter;

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int k = 0; k < permissions.length; k++) {
                boolean granted = k < results.length && results[k] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new egi(permissions[k], granted,
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[k])));
            }
            emitter.onComplete();
        }
    }
}
