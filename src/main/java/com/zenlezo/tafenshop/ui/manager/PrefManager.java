/*
 * Records in SharedPreferences whether the app is being launched for the first time. The
 * constructor opens the intro_slider file once and keeps a single Editor, which setFirstTimeLaunch
 * reuses for every write.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首次启动
 */

public class PrefManager {
    SharedPreferences pref;

    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREF_NAME = "intro_slider";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true when the key is absent, so a fresh install reads true until
        // setFirstTimeLaunch(false) is called.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
