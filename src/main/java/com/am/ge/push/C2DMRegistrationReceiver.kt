/*
 * Listens for the C2DM receive broadcast and takes the notification body extra from the intent. It
 * posts that body through MyFirebaseMessagingService.sendNotification and only logs any other
 * action.
 */
package com.am.ge.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class C2DMRegistrationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action

        Log.w("C2DM", "Registration Receiver called")
        if ("com.google.android.c2dm.intent.RECEIVE" == action) {
            Log.w("C2DM", "Received message")
            val dmControl = intent?.getStringExtra("gcm.notification.BODY")
            Log.d("C2DM", "dmControl: payload = $dmControl")
            val message = MyFirebaseMessagingService()
            message.sendNotification(dmControl, context!!)
        }
    }
}
