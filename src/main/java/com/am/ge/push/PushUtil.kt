/*
 * Builds and posts a notification with custom collapsed and expanded layouts, each carrying two
 * buttons. One button opens LoginActivity with the extras of the given intent. The other sends a
 * broadcast to CancelNotyfyReceiver carrying an "idnotify" extra of 0. The notification uses the
 * app's channel, a raw sound resource and a vibration pattern. It is posted under id 0, so it
 * replaces any notification from MyFirebaseMessagingService.sendNotification, which uses the same
 * id.
 */
package com.am.ge.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.am.ge.LoginActivity
import com.tellatra.MyRewards.R

class PushUtil {

    companion object {

        /**
         * messageBody becomes the content text; the caller's intent only supplies extras to copy
         * into the launch intent.
         */
        fun createPushCustom(context: Context, intent: Intent, messageBody: String) {

            val contentSmall = RemoteViews (context.packageName,R.layout.notification_small)
            val contentLarge = RemoteViews(context.packageName, R.layout.notification_large)

            val mIntent = Intent(context, LoginActivity::class.java)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Copying the extras makes whatever data came with the caller's intent available to
            // LoginActivity.
            val extras = intent.extras
            if (extras != null) {
                mIntent.putExtras(extras)
            }
            val mResultPendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_IMMUTABLE)

            val mIntentCancel = Intent(context, CancelNotyfyReceiver::class.java)
            mIntentCancel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The value 0 matches the id passed to notify at the end of this method.
            mIntentCancel.putExtra("idnotify", 0)

            // Request code 0 is also used by the activity PendingIntent, but activity and
            // broadcast PendingIntents are kept apart by type, so the two do not collide.
            val mResultPendingCancelIntent = PendingIntent.getBroadcast(context, 0, mIntentCancel, PendingIntent.FLAG_IMMUTABLE)


            // Both layouts get the same actions, so the buttons work whether the notification is
            // collapsed or expanded.
            contentSmall.setOnClickPendingIntent(R.id.btnNotifyEntrar, mResultPendingIntent)
            contentLarge.setOnClickPendingIntent(R.id.btnNotifyEntrar, mResultPendingIntent)




            contentSmall.setOnClickPendingIntent(R.id.btnNotitySalir, mResultPendingCancelIntent)
            contentLarge.setOnClickPendingIntent(R.id.btnNotitySalir, mResultPendingCancelIntent)

            val channelId = context.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // The vibration pattern alternates wait and vibrate times in milliseconds: wait 10000,
            // vibrate 50, wait 6000, and so on. On API 26 and later the channel's settings govern
            // sound and vibration instead.
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(contentSmall)
                    .setCustomBigContentView(contentLarge)
                .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.browser))
                .setVibrate(longArrayOf(10000, 50, 6000, 0, 1000, 5000, 3000))

                .setContentIntent(mResultPendingIntent)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This asks for default importance on the same channel id that
                // MyFirebaseMessagingService creates with high importance; whichever call creates
                // the channel first fixes its importance.
                val channel = NotificationChannel(channelId,"channel_01", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)

            }
            val notification = notificationBuilder.build()
            // The assignment replaces every flag the builder set, leaving only FLAG_AUTO_CANCEL.
            notification.flags = Notification.FLAG_AUTO_CANCEL



            notificationManager.notify(0, notification)
        }
    }
}
