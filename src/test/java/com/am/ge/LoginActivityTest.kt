/*
 * Drives LoginActivity through its screen. Typing an e-mail and password and tapping login either
 * signs in, or, for an unknown pair, registers the account; both then open the rewards list. A
 * failure leaves Session.userID null and shows the nologin toast. Other tests cover automatic
 * sign-in from the saved e-mail, logout, the share chooser, the spinner dialog and the daily 20:00
 * reminder, whose notification has enter and exit buttons. login builds on start and
 * toastAfterLogin builds on login, and each drains the main looper so asynchronous auth results
 * land before the checks.
 */
package com.am.ge

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.am.ge.models.Recompensa
import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.MySpinner
import com.am.ge.utils.Session
import com.google.firebase.auth.FirebaseAuth
import com.tellatra.MyRewards.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    // The auth stand-in keeps its accounts for the whole run: each test gets its own e-mail.
    private val mail = "u${System.nanoTime()}@x.com"

    @Before
    fun setUp() = resetAppState()

    /**
     * idleMain lets work posted during setup, such as an automatic sign-in, finish before the
     * activity is returned.
     */
    private fun start(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idleMain() }

    private fun login(pass: String): LoginActivity = start().apply {
        findViewById<TextView>(R.id.edtUserName).text = mail
        findViewById<TextView>(R.id.edt_password).text = pass
        findViewById<TextView>(R.id.btnLogin).performClick()
        idleMain()
    }

    /**
     * Pops the next started activity, so a second call for the same screen returns null unless
     * another one was started.
     */
    private fun opened(activity: LoginActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Resetting first means the latest toast can only come from this attempt; a failed login must
     * start no screen and leave no user in Session.
     */
    private fun toastAfterLogin(pass: String): String? {
        ShadowToast.reset()
        assertNull(opened(login(pass)))
        assertNull(Session.userID)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun unknownPairRegistersThenSignsInWithGoals() {
        // The e-mail is new, so the first login registers it and reaches the list with no goals.
        assertEquals(ListaRecompensasActivity::class.java.name, opened(login("secret1")))
        assertEquals(emptyList<Recompensa>(), Session.listasRecompensas)
        val uid = Session.userID!!
        // Saves a goal that names this user among its users, with objective 5 and progress 2, so
        // the next sign-in has something to load.
        FirebaseRepository.setLista(Recompensa("Bici", 5, mutableListOf(uid), 1L, null, 2, "", "leer"))
        FirebaseRepository.logout()

        assertEquals(ListaRecompensasActivity::class.java.name, opened(login("secret1")))
        assertEquals(uid, Session.userID)
        // Signing in again keeps the same uid and loads the goal saved above.
        assertEquals(listOf("Bici"), Session.listasRecompensas!!.map { it.descripcion })
    }

    @Test
    fun wrongPasswordOrEmptyFieldShowNologin() {
        // Registers the e-mail with secret1, so the later attempts meet an existing account.
        login("secret1")
        FirebaseRepository.logout()
        val nologin = app.getString(R.string.nologin)
        // Sign-in fails, then registering the known e-mail fails too.
        assertEquals(nologin, toastAfterLogin("other"))
        // An empty field throws in the sign-in call, caught by getUsr.
        assertTrue(toastAfterLogin("")!!.startsWith(nologin + "Excep"))
    }

    @Test
    fun savedMailSignsInAutomaticallyOnlyWhileSignedIn() {
        login("secret1")

        val again = start()
        assertEquals(mail, again.findViewById<TextView>(R.id.edtUserName).text.toString())
        // A user who is still signed in is taken to the list without tapping login.
        assertEquals(ListaRecompensasActivity::class.java.name, opened(again))

        FirebaseRepository.logout()
        val signedOut = start()
        assertEquals(mail, signedOut.findViewById<TextView>(R.id.edtUserName).text.toString())
        // Once signed out, the saved e-mail is only filled in: nothing opens and the spinner is
        // not left showing.
        assertNull(opened(signedOut))
        assertFalse(signedOut.spinner.dialog.isShowing)
    }

    @Test
    fun hidingTheSpinnerBeforeItWasEverShownKeepsItHidden() {
        val spinner = MySpinner(start())
        spinner.setDialog(false)
        assertFalse(spinner.dialog.isShowing)
    }

    @Test
    fun logoutSignsOutAndClosesTheScreen() {
        val activity = login("secret1")
        activity.findViewById<TextView>(R.id.btnLogout).performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(Session.userID)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareOffersTheAppLink() {
        val activity = start()
        activity.findViewById<TextView>(R.id.btnShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT; the typed getParcelableExtra
        // overload exists from API 33.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(app.packageName) && text.contains(app.getString(R.string.app_name)))
    }

    @Test
    fun dailyReminderAt20PostsNotificationWithEnterAndExit() {
        val activity = start()
        // single() fails unless exactly one permission, the notification one, was requested when
        // the screen started.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // single() also proves that exactly one alarm is scheduled, and it repeats daily.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // The trigger time is read in the local time zone, and only the hour and minute are
        // compared.
        assertEquals(20 to 0, at[Calendar.HOUR_OF_DAY] to at[Calendar.MINUTE])

        // Sends the alarm's PendingIntent as the system would at 20:00; idleMain lets the
        // notification be posted, and it is then read back under id 0.
        alarm.operation!!.send()
        idleMain()
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = nm.getNotification(0)
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals(R.layout.notification_small, notification.contentView.layoutId)
        assertEquals(R.layout.notification_large, notification.bigContentView.layoutId)

        // Inflates the small RemoteViews into a real view so that its buttons' click
        // PendingIntents can be fired.
        val view = notification.contentView.apply(app, FrameLayout(app))
        view.findViewById<TextView>(R.id.btnNotifyEntrar).performClick()
        idleMain()
        // Entrar starts LoginActivity, which is seen as started from the application.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        view.findViewById<TextView>(R.id.btnNotitySalir).performClick()
        idleMain()
        // Salir reaches CancelNotyfyReceiver, which cancels the id from its extra, so no
        // notification remains.
        assertEquals(0, nm.size())
    }
}
