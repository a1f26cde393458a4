package com.norteria.sdkpubliclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own settings, kept in the "NorteriaConfig" preferences of the app.
 */
public class BasePreference {

    private final SharedPreferences preferences;

    public BasePreference(Context context) {
        // Every instance opens the same "NorteriaConfig" file, so a value written through one is
        // seen by all. The push test reads registration_id from it.
        preferences = context.getSharedPreferences("NorteriaConfig", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        // apply() updates memory at once and writes to disk later, so readers in this process see
        // the value straight away.
        preferences.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * False when nothing has been stored under the key.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }
}
