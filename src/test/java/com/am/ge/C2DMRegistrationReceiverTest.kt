package com.am.ge

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.am.ge.push.C2DMRegistrationReceiver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class C2DMRegistrationReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val RECEIVE = "com.google.android.c2dm.intent.RECEIVE"

    @Before
    fun setUp() = resetAppState()

    private fun postedTexts() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    @Test
    fun receiveBroadcastPostsItsBody() {
        // Delivered through the manifest's intent filter.
        app.sendBroadcast(Intent(RECEIVE).setPackage(app.packageName).putExtra("gcm.notification.BODY", "Mensaje"))
        idleMain()
        assertEquals(listOf("Mensaje"), postedTexts())
    }

    @Test
    fun otherActionOrNoBodyPostsNothing() {
        C2DMRegistrationReceiver().onReceive(app, Intent("com.google.android.c2dm.intent.REGISTRATION")
            .putExtra("gcm.notification.BODY", "Mensaje"))
        C2DMRegistrationReceiver().onReceive(app, Intent(RECEIVE))
        assertEquals(emptyList<String>(), postedTexts())
    }
}
