package com.am.ge

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.Session
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Robolectric keeps a sandbox's statics from test to test: this clears what the app and the
 * stand-ins keep for the process, and gives MediaPlayer its media info (the host's part).
 */
fun resetAppState() {
    FirebaseAuth.getInstance().signOut()
    FirebaseRepository.setAmbiente(false)
    FirebaseDatabase.getInstance().reference.removeValue()
    Session.userID = null
    Session.listasRecompensas = null
    Session.GUI = ""
    // Every data source gets 200 ms of media, prepared at once. Robolectric rejects a data source
    // it has no info for.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
    // Runs the events posted by the removal now, so they do not reach the next test's listeners.
    idleMain()
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** The texts of the notifications the app has posted. */
fun postedTexts(): List<String> =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        .allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
