/*
 * Opens CompraActivity under Robolectric, where no Google Play is installed, and checks that the
 * purchase screen handles it. The billing client logs that the service is unavailable, the price
 * view stays disabled and no "suscrito" preference is written. The exit button must still finish
 * the activity before the controller takes it through the rest of its lifecycle.
 */
package com.am.ge

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.am.ge.contantes.Constants
import com.tellatra.MyRewards.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CompraActivityTest {

    @Before
    fun setUp() = resetAppState()

    @Test
    fun withoutGooglePlayNothingIsSoldAndSalirCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Makes Log.isLoggable answer true for this tag at every level, so a library that checks
        // it before logging writes the line asserted below.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE)
        val controller = Robolectric.buildActivity(CompraActivity::class.java, Intent(app, CompraActivity::class.java)).setup()
        idleMain()
        val activity = controller.get()

        // The real billing client found no Google Play and answered unavailable.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "Billing service unavailable on device." })
        assertFalse(activity.findViewById<View>(R.id.tvPrecio).isEnabled)
        assertFalse(app.getSharedPreferences(Constants.PREF, Context.MODE_PRIVATE).contains("suscrito"))

        activity.findViewById<View>(R.id.fabsalir).performClick()
        assertTrue(activity.isFinishing)
        // Runs the rest of the lifecycle after finish, as the system would.
        controller.pause().stop().destroy()
    }
}
