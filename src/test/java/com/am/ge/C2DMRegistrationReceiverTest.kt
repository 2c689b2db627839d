/*
 * Checks that C2DMRegistrationReceiver posts a notification with the "gcm.notification.BODY" extra
 * only for the RECEIVE action. The first test delivers it as a real broadcast matched by the
 * manifest. The second calls onReceive directly, once with another action and once with no body.
 * Each test starts from resetAppState, and postedTexts reads back what was posted.
 */
package com.am.ge

import android.content.Intent
import com.am.ge.push.C2DMRegistrationReceiver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class C2DMRegistrationReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val RECEIVE = "com.google.android.c2dm.intent.RECEIVE"

    @Before
    fun setUp() = resetAppState()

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
        // The action matches here, but with no body extra nothing should be posted.
        C2DMRegistrationReceiver().onReceive(app, Intent(RECEIVE))
        assertEquals(emptyList<String>(), postedTexts())
    }
}
