/*
 * Activity base that lets a subclass make a toolbar's navigation button finish a given activity.
 */
package org.selvarel;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class BaseToolbarActivity extends Activity {

    /**
     * The content view holding toolbarId must already be set; otherwise findViewById returns null
     * and the listener call throws.
     */
    public void setupToolbar(int toolbarId, final BaseToolbarActivity activity) {
        Toolbar toolbar = findViewById(toolbarId);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

}
