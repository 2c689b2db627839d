/*
 * Handles an alarm broadcast by calling PushUtil.createPushCustom with the context, the received
 * intent and the app name string. Both branches of the "daily" check make this same call.
 */
package com.am.ge.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.am.ge.push.PushUtil
import com.tellatra.MyRewards.R

class ReceiverAlarm : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra("daily") != null) {
                val nombre = context.getString(R.string.app_name)
                PushUtil.createPushCustom(context, intent, nombre)
            } else {
                val nombre = context.getString(R.string.app_name)
                PushUtil.createPushCustom(context, intent, nombre)
            }
    }
}
