/*
 * Static helpers: one asks the package manager whether the device has the Bluetooth LE feature,
 * and the other two read and write the scan tab's detail flag in a private preferences file named
 * by PREFERENCES. The flag defaults to false until it is first set.
 */
package com.billy.billylightblue.ble;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class BleUtils {
    private static final String PREFERENCES = "settings";
    private static final String KEY_DETAIL = "detail";

    public static boolean isBleSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * The scan tab's option to list each device's advertising data.
     */
    public static boolean isDetailEnabled(Context context) {
        return preferences(context).getBoolean(KEY_DETAIL, false);
    }

    public static void setDetailEnabled(Context context, boolean enabled) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so an isDetailEnabled call right after already sees the new value.
        preferences(context).edit().putBoolean(KEY_DETAIL, enabled).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
