package org.selvarel;

import android.support.v4.app.FragmentActivity;

/**
 * Base for the screens that swap support fragments.
 */
public class BaseActivity extends FragmentActivity {
}
