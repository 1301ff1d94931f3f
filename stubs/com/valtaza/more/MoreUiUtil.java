package com.valtaza.more;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the outside library's settings helper: the personal-recommendation flag, kept in
 * preferences, open until it is turned off.
 */
public class MoreUiUtil {

    private static final String KEY = "personal_recommend_opened";

    public static boolean isPersonalRecommendOpened() {
        return Utils.getApp().getSharedPreferences("more_ui", Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        Utils.getApp().getSharedPreferences("more_ui", Context.MODE_PRIVATE).edit().putBoolean(KEY, opened).apply();
    }
}
