/*
 * Holds process-wide state: a list of rewards, a user id and a per-install identifier.
 */
package com.am.ge.utils

import android.content.Context
import com.am.ge.contantes.Constants
import com.am.ge.models.Recompensa
import java.util.UUID

object Session {

    var listasRecompensas: MutableList<Recompensa>? = null

    var userID: String? = null

    var GUI: String? = ""

    /**
     * Loads the identifier from preferences, or on first run creates a random UUID and saves it.
     * Once GUI is set, later calls return at once.
     */
    fun initGui(context: Context)
    {
        if(GUI != "")
            return

        val pref = context.getSharedPreferences(Constants.PREF, Context.MODE_PRIVATE)
        val guiShare: String? = pref.getString("GUI", "")
        if(!guiShare.equals(""))
            GUI = guiShare
        else{
            val uid = UUID.randomUUID()
            GUI = uid.toString()
            val editor = pref.edit()
            editor.putString("GUI", GUI)
            editor.apply()
        }

    }

}
