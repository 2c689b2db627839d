// Receiver behind the notification's "Salir" button (see PushUtil): it cancels the notification
// whose id comes in the int extra "idnotify".
package com.am.ge.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CancelNotyfyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Without the extra, id 0 is cancelled; 0 is also the id the daily reminder is posted
        // under.
        notificationManager.cancel(intent.getIntExtra("idnotify", 0))
    }
}
