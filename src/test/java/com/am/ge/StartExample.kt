package com.am.ge

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: Robolectric is the host. It launches the app through its launcher intent, prints each
 * visible view's id and text, and writes a PNG of the screen to target/start-screen.png. Run with
 * the README's start command; it is not part of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        // Runs the callbacks posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        printViews(root)

        // A zero width or height makes createBitmap throw, which happens when the window was never
        // laid out, so each side is at least one pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // or outputStream throws.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${png.absolutePath}")
    }

    private fun printViews(view: View) {
        // A hidden view's children are skipped too.
        if (view.visibility != View.VISIBLE) return
        if (view.id != View.NO_ID) {
            // Ids made at runtime have no resource entry and throw, so the raw number is printed.
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
            val text = (view as? TextView)?.let { " \"${it.text}\"" + if (it.hint != null) " (hint \"${it.hint}\")" else "" } ?: ""
            println("  $name: ${view.javaClass.simpleName}$text")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i))
    }
}
