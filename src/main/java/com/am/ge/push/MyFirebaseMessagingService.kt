/*
 * Handles Firebase Cloud Messaging messages and token refreshes. A data message posts a
 * notification from its "texto" entry and also enqueues a MyWorker run through WorkManager. A
 * notification payload with a body posts a notification too. Each post goes through
 * sendNotification, which opens LoginActivity on tap. New tokens are handed to
 * FirebaseRepository.setToken. sendNotification is public and takes its own Context, so
 * C2DMRegistrationReceiver can call it on a freshly constructed instance.
 */
package com.am.ge.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.am.ge.LoginActivity
import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.MyWorker
import com.tellatra.MyRewards.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if this message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")

            if (remoteMessage.data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // getOrDefault needs API 24, so older releases check the key by hand. On API
                    // 24 and later a missing "texto" still posts a notification with the default
                    // text, while older releases post nothing.
                    sendNotification(remoteMessage.data.getOrDefault("texto", "Bendiciones").toString(), this)
                } else {
                    if (remoteMessage.data.containsKey("texto")) {
                         sendNotification(remoteMessage.data["texto"].toString(), this)
                    }
                }

            }


            // isLongRunningJob always returns true, so every data message enqueues a MyWorker run
            // and handleNow is not reached.
            if (isLongRunningJob()) {
                // Long-running tasks go through WorkManager.
                scheduleJob()
            } else {
                handleNow()
            }

        }

        // Check if this message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            it.body?.let { text ->
                    sendNotification(text, this)
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
        WorkManager.getInstance(this).beginWith(work).enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Only a non-null token reaches FirebaseRepository.setToken.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
        if (token != null)
            FirebaseRepository.setToken(token)
    }

    private fun isLongRunningJob() = true

    /**
     * Posts a notification titled with the app name, with messageBody as its text; a null body
     * posts nothing. Tapping opens LoginActivity with CLEAR_TOP, and the notification then cancels
     * itself.
     */
    fun sendNotification(messageBody: String?, context: Context) {
        if (messageBody == null) return

        val intent = Intent(context, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE)

        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel only updates its name, so the high importance takes
            // effect only if this call creates the channel first.
            val channel = NotificationChannel(channelId,"Your_channel_id", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder.setChannelId(channelId)
        }

        // A fixed id means each new notification replaces the previous one instead of stacking.
        val notificationId = 0 /* ID of notification */
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
