/*
 * Builds MyFirebaseMessagingService the way the system does and feeds it messages. A data message
 * with "texto" posts that text and runs MyWorker to success. A notification message posts its
 * body. A new token is written in the database under this install's GUI.
 */
package com.am.ge

import android.os.Bundle
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.am.ge.push.MyFirebaseMessagingService
import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.MyWorker
import com.am.ge.utils.Session
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    // Created as Android creates it: from the manifest entry, through onCreate.
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    @Test
    fun dataMessagePostsItsTextAndRunsMyWorker() {
        // WorkManager starts from the manifest's androidx.startup provider, as at app start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")

        // A data-only message; the posted text comes from its "texto" entry.
        service().onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("texto", "Hola").build())
        assertEquals(listOf("Hola"), postedTexts())

        var state: WorkInfo.State? = null
        // WorkManager runs the job off the test thread, so the state is polled up to 100 times, 50
        // ms apart (about five seconds), until it reports SUCCEEDED.
        for (i in 1..100) {
            idleMain()
            state = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get().singleOrNull()?.state
            if (state == WorkInfo.State.SUCCEEDED) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }

    @Test
    fun notificationMessagePostsItsBody() {
        // In FCM's bundle format, "gcm.n.e" set to "1" marks a notification message and
        // "gcm.n.body" holds its body.
        val bundle = Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.body", "Cuerpo") }
        service().onMessageReceived(RemoteMessage(bundle))
        assertEquals(listOf("Cuerpo"), postedTexts())
    }

    @Test
    fun newTokenIsStoredUnderThisInstallsGui() {
        Session.initGui(app)
        service().onNewToken("tok-1")
        // The path depends on FirebaseRepository.language and on the GUI set by initGui above.
        val path = "MyRewards/NodoTest/${FirebaseRepository.language}/tokens/${Session.GUI}/token"
        assertEquals("tok-1", FirebaseDatabase.getInstance().reference.child(path).get().result.value)
    }
}
