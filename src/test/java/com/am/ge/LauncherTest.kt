/*
 * Resolves the package's launcher intent and checks that it targets LoginActivity. It then starts
 * that activity with the intent and checks that the user name, password and login controls are
 * visible.
 */
package com.am.ge

import android.view.View
import com.tellatra.MyRewards.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Before
    fun setUp() = resetAppState()

    @Test
    fun launcherIntentOpensLoginWithItsFields() {
        val app = RuntimeEnvironment.getApplication()
        // A null here means no launcher activity is declared, and the !! fails the test at once.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        for (id in intArrayOf(R.id.edtUserName, R.id.edt_password, R.id.btnLogin)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
    }
}
