/*
 * Saves and reads one string, the chosen vehicle, in a "prefs" file separate from the "myPref"
 * file that GlobalLicense uses.
 */
package model;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValueDB {
    private static String PREF_NAME = "prefs";

    private SharedPreferences sharedPreferences;

    private static SharedPreferences getPrefs(Context mContext) {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getChoosedVehicle(Context mContext) {
        // Returns "10000" when nothing has been saved yet.
        return getPrefs(mContext).getString("choosedVehicle", "10000");
    }

    public static void setChoosedVehicle(Context mContext, String value) {
        SharedPreferences.Editor editor = getPrefs(mContext).edit();
        editor.putString("choosedVehicle", value);
        // commit writes synchronously before returning.
        editor.commit();
    }
}
