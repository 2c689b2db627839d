/*
 * Opens the rewards list and the reward detail screen with an extra under Constants.KEY. For each
 * screen it checks that a line naming the interstitial unit id from R.string.codigointerastc is
 * logged under that screen's tag. After the ad request, the screen's back button must still finish
 * it.
 */
package com.am.ge

import android.app.Activity
import android.content.Intent
import android.view.View
import com.am.ge.contantes.Constants
import com.am.ge.utils.Session
import com.tellatra.MyRewards.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InterstitialAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    /** Opens the screen, checks the ad request's outcome is logged under [tag], then that [back] still closes it. */
    private fun <T : Activity> opensWithAdThenCloses(screen: Class<T>, tag: String, back: Int) {
        val activity = Robolectric.buildActivity(screen, Intent(app, screen).putExtra(Constants.KEY, "k1")).setup().get()
        idleMain()
        val unit = app.getString(R.string.codigointerastc)
        // Only the presence of a line naming the unit is checked, so it passes whether the ad
        // loaded or failed.
        assertTrue(ShadowLog.getLogsForTag(tag).any { it.msg.contains(unit) })
        activity.findViewById<View>(back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listAndDetailRequestTheInterstitialAndStayUsable() {
        // Gives the list screen an empty, non-null reward list to show.
        Session.listasRecompensas = mutableListOf()
        opensWithAdThenCloses(ListaRecompensasActivity::class.java, "OracionesActivity", R.id.btn_main)
        opensWithAdThenCloses(DetalleRecompensaActivity::class.java, "OracionActivity", R.id.btnReturn)
    }
}
