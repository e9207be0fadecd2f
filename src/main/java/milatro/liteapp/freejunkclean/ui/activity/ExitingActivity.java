package milatro.liteapp.freejunkclean.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The exit path: it finishes at once, so the app ends with it.
 */
public class ExitingActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
