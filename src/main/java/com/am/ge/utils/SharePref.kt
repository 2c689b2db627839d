/*
 * Reads and writes string values in the app's private shared preferences file named by
 * Constants.PREF.
 */
package com.am.ge.utils

import android.content.Context
import com.am.ge.contantes.Constants

class SharePref {

    /**
     * Returns default when the key is absent. A non-string value stored under name would make
     * getString throw.
     */
    fun getShare(name: String, default: String, context: Context): String {
        val prefs = context.getSharedPreferences(Constants.PREF, Context.MODE_PRIVATE)
        if(prefs.contains(name))
            return prefs.getString(name, default)!!
        else
            return default
    }

    fun setShare(name: String, value: String, context: Context) {
        val prefs = context.getSharedPreferences(Constants.PREF, Context.MODE_PRIVATE)
        prefs.edit().putString(name, value).apply()
    }


}
