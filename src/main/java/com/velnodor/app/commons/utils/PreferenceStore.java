/*
 * Reads and writes typed values in one SharedPreferences file, opened lazily from AppUtils'
 * context, which must be set before first use. A single editor is created once and reused, and
 * every write commits synchronously. Reads return 0, false or an empty string for absent keys.
 */
package com.velnodor.app.commons.utils;

import android.content.SharedPreferences;

public class PreferenceStore {
    private static SharedPreferences.Editor editor;
    private static SharedPreferences preferences;

    private static SharedPreferences.Editor getEditor() {
        if (editor == null)
            editor = getPreferences().edit();
        return editor;
    }

    private static SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = AppUtils.getContext().getSharedPreferences("MyPref", 0);
        return preferences;
    }

    public static void clearAll() {
        // Clear plus commit wipes every key in the file, including flags that callers must write
        // back afterwards.
        getEditor().clear();
        getEditor().commit();
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value);
        getEditor().commit();
    }

    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value);
        getEditor().commit();
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value);
        getEditor().commit();
    }
}
