/*
 * Keeps the last update-check value as a string in a private preferences file, using one editor,
 * created in the constructor, for every write.
 */
package com.brivalia.mfb_eng.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdateManager {
    Context _context;
    /**
     * Only this app can read the file.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private static final String PREF_NAME = "SbasRoute";
    public static final String UPDATE_CHECKED_ON = "updateCheckedOn";
    public static final String CHECK_UPDATE = "checkUpdate";

    public UpdateManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.commit();
    }

    public String getLastChecked() {
        // Returns an empty string when no check has been recorded yet.
        return pref.getString(UPDATE_CHECKED_ON, "");
    }

    public void setLastChecked(String updateCheckedOn) {
        editor.putString(UPDATE_CHECKED_ON, updateCheckedOn);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }


}
