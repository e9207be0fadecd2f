package org.selvarel;

import android.os.Environment;

public class CacheDirs {

    /**
     * Each app's cache folder is CACHE_ROOT + package name + "/".
     */
    public static final String CACHE_ROOT = Environment.getExternalStorageDirectory().getPath() + "/Android/data/";
}
