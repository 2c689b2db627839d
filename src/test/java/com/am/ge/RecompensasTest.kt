/*
 * Drives the rewards screens end to end under Robolectric. Signing in on the login screen opens
 * ListaRecompensasActivity, a card opens DetalleRecompensaActivity, and the add button opens
 * NuevaRecompensaActivity. Goals are seeded straight into MyRewards/NodoTest/listas, and uploaded
 * photos are files under a temporary folder named by the "firebase.storage.dir" property, while
 * local copies land in Pictures/Rewards. db reads the database back, answer confirms dialogs and
 * waitFor waits for background image work.
 */
package com.am.ge

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.am.ge.utils.Session
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tellatra.MyRewards.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The rewards list, delete, reset, new goal, detail, adding and removing a point. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecompensasTest {
    /**
     * A new folder for each test, removed by JUnit afterwards; it serves as the root of storage.
     */
    @get:Rule val storage = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new e-mail for each test, since created accounts remain for the whole run.
     */
    private val mail = "ana${System.nanoTime()}@mail.com"
    private lateinit var uid: String

    @Before
    fun setUp() {
        resetAppState()
        System.setProperty("firebase.storage.dir", storage.root.path)
        // The account is created directly and then signed out, so the login screen starts signed
        // out and openList signs in through the form.
        uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(mail, "clave1").result.user!!.uid
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun tearDown() { System.clearProperty("firebase.storage.dir") }

    @Test
    fun listShowsOnlyTheUsersGoalsWithProgressAndPhoto() {
        // Progress 3 of objective 4 shows as 75%, and 1 of 3 as 33%.
        seed("g1", 3, 4)
        seed("g2", 1, 3)
        // This goal belongs to another user, so the list must leave it out.
        seed("g3", 1, 2, user = "otro")
        // Only g1 has an uploaded photo.
        val upload = File(storage.root, "recompensas/g1.jpg").also { jpeg(it) }
        val first = openList()
        val list = first.get()
        assertEquals(2, rv(list).adapter!!.itemCount)
        assertEquals(listOf("Meta g1", "75% completado"), texts(card(list, 0)))
        assertEquals(listOf("Meta g2", "33% completado"), texts(card(list, 1)))
        // The photo arrives in the background; waitFor polls until the card shows it and the local
        // copy exists.
        waitFor { photo(card(list, 0)) != null && cached("g1").exists() }

        // With the upload gone, the second screen can get the photo only from its local copy.
        upload.delete()
        val again = Robolectric.buildActivity(ListaRecompensasActivity::class.java, first.intent).setup().get()
        assertNotNull(photo(card(again, 0)))
        again.findViewById<View>(R.id.btn_main).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun listAndDetailShowGoalsWithAZeroOrMissingObjective() {
        // One goal has objective 0, and g2 has no objective, progress or photo field at all; both
        // must show 0%.
        seed("g1", 0, 0)
        ref("g2").setValue(mapOf("key" to "g2", "descripcion" to "Meta g2", "usuarios" to mapOf(uid to uid)))
        val list = openList().get()
        assertEquals(listOf("Meta g1", "0% completado"), texts(card(list, 0)))
        assertEquals(listOf("Meta g2", "0% completado"), texts(card(list, 1)))
        // The subtitle takes the text for earning points, then the percentage, progress and
        // objective, all 0 here.
        assertEquals(app.getString(R.string.subtitulo, "leer g1", "0", "0", "0"), openDetail(list).findViewById<TextView>(R.id.tv_subtitulo).text)
    }

    @Test
    fun deleteAsksThenRemovesOnlyThatGoal() {
        seed("g1", 3, 4)
        seed("g2", 1, 3)
        val list = openList().get()
        card(list, 0).findViewById<View>(R.id.btn_delete).performClick()
        // Cancelling leaves both cards and the g1 node in place.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, rv(list).adapter!!.itemCount)
        assertNotNull(db("g1"))

        card(list, 0).findViewById<View>(R.id.btn_delete).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Meta g2", "33% completado"), texts(card(list, 0)))
        assertEquals(1, rv(list).adapter!!.itemCount)
        // Only g1's node is removed; g2 keeps its card and its data.
        assertNull(db("g1"))
        assertEquals("Meta g2", db("g2/descripcion"))
    }

    @Test
    fun resetZeroesOnlyThatGoal() {
        seed("g1", 3, 4)
        seed("g2", 2, 4)
        val list = openList().get()
        // Resets the second card, g2, once the reset is confirmed.
        card(list, 1).findViewById<View>(R.id.btn_reset).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Meta g2", "0% completado"), texts(card(list, 1)))
        assertEquals(0L, db("g2/avance"))
        assertEquals(3L, db("g1/avance"))
    }

    @Test
    fun newGoalIsSavedWithItsPhotoAndShownInTheList() {
        val listCtl = openList()
        listCtl.get().findViewById<View>(R.id.btn_add_oracion).performClick()
        // Takes the add button's intent, then pauses and stops the list as the new screen would
        // cover it.
        val started = shadowOf(listCtl.get()).nextStartedActivity
        listCtl.pause().stop()
        val nueva = Robolectric.buildActivity(NuevaRecompensaActivity::class.java, started).setup().get()
        fill(nueva, "Bici", "ahorrar", "5")
        val img = nueva.findViewById<ImageView>(R.id.imgView)
        img.performClick()
        // At this SDK level the gallery needs READ_MEDIA_IMAGES; without it the screen asks for it
        // and does not open the picker.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(nueva).lastRequestedPermission.requestedPermissions.single())
        assertNotEquals(Intent.ACTION_PICK, shadowOf(nueva).nextStartedActivityForResult.intent.action)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // After the grant, replaying the result with request code 1 makes the screen open the
        // picker.
        nueva.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(nueva).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK to MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.action to pick.data)
        val picked = Uri.parse("content://photos.example/image/7")
        // The picked content URI serves an 8 by 6 JPEG, so the image view's bitmap is 8 pixels
        // wide.
        shadowOf(app.contentResolver).registerInputStream(picked, File(storage.root, "p.jpg").also { jpeg(it) }.inputStream())
        shadowOf(nueva).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(8, (img.drawable as BitmapDrawable).bitmap.width)

        nueva.findViewById<View>(R.id.btn_nuevareponsensa).performClick()
        assertTrue(nueva.isFinishing)
        // The saved goal is the only one in Session, and its key addresses its node in the
        // database.
        val key = Session.listasRecompensas!!.single().key!!
        assertEquals("Bici", db("$key/descripcion"))
        // Objective 5 and progress 0 come back from the database as Long, and the users map holds
        // uid under its own key.
        assertEquals(listOf(5L, 0L, "ahorrar", uid), listOf("objetivo", "avance", "paraSumarPuntos", "usuarios/$uid").map { db("$key/$it") })
        assertTrue(cached(key).exists())
        // Coming back to the list reloads it and shows the new goal at 0%.
        listCtl.restart().resume()
        idleMain()
        assertEquals(listOf("Bici", "0% completado"), texts(card(listCtl.get(), 0)))
    }

    @Test
    fun newGoalChecksTextsThenObjectiveThenPhoto() {
        val nueva = Robolectric.buildActivity(NuevaRecompensaActivity::class.java).setup().get()
        // An empty text or an objective of 0 is refused with no_datos before the photo is checked;
        // only with all three valid does the missing photo give no_select_image.
        fill(nueva, "", "ahorrar", "2")
        assertEquals(app.getString(R.string.no_datos), save(nueva))
        fill(nueva, "Bici", "", "2")
        assertEquals(app.getString(R.string.no_datos), save(nueva))
        fill(nueva, "Bici", "ahorrar", "0")
        assertEquals(app.getString(R.string.no_datos), save(nueva))
        fill(nueva, "Bici", "ahorrar", "2")
        assertEquals(app.getString(R.string.no_select_image), save(nueva))
        // Each of the four attempts showed exactly one toast, the screen stays open and nothing
        // was written.
        assertEquals(4, ShadowToast.shownToastCount())
        assertFalse(nueva.isFinishing)
        assertNull(db(""))
    }

    @Test
    fun newGoalWithAnUnreadablePhotoOrAFailedPhotoWriteSavesNothing() {
        val list = openList().get()
        list.findViewById<View>(R.id.btn_add_oracion).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val nueva = Robolectric.buildActivity(NuevaRecompensaActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        fill(nueva, "Bici", "ahorrar", "5")
        // A file that is not an image is refused on save, as if no photo had been chosen.
        pick(nueva, File(storage.root, "bad.jpg").also { it.writeText("no image") })
        assertEquals(app.getString(R.string.no_select_image), save(nueva))

        // Writes a plain file where the Rewards folder goes, so writing the local copy of the
        // photo fails with cago_save.
        val rewards = cached("x").parentFile!!.also { it.parentFile!!.mkdirs(); it.writeText("") }
        pick(nueva, File(storage.root, "p.jpg").also { jpeg(it) })
        assertEquals(app.getString(R.string.cago_save), save(nueva))
        // After the failure the progress dialog is closed and no goal has been written.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(db(""))
        // Once the blocking file is removed, the same form saves and the screen finishes, leaving
        // exactly one goal.
        rewards.delete()
        save(nueva)
        assertTrue(nueva.isFinishing)
        assertEquals(1, (db("") as Map<*, *>).size)
    }

    @Test
    fun galleryOnAndroid12AndOlderNeedsTheStorageReadPermission() {
        val nueva = Robolectric.buildActivity(NuevaRecompensaActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to 32 only around the tap and restored in finally, so later code sees
        // the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            nueva.findViewById<View>(R.id.imgView).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // With READ_EXTERNAL_STORAGE granted, the picker opens at once.
        assertEquals(Intent.ACTION_PICK, shadowOf(nueva).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun detailShowsTheGoalItsPhotoAndStarsAndKeepsTheSoundSetting() {
        seed("g1", 2, 4)
        val list = openList().get()
        jpeg(File(storage.root, "recompensas/g1.jpg")) // uploaded after the list looked: the detail downloads it
        val detalle = openDetail(list)
        assertEquals("Meta g1", detalle.findViewById<TextView>(R.id.tv_titulo).text)
        // Progress 2 of 4 gives 50%, followed by the progress and the objective.
        assertEquals(app.getString(R.string.subtitulo, "leer g1", "50", "2", "4"), detalle.findViewById<TextView>(R.id.tv_subtitulo).text)
        // The grid holds one star per point, two here.
        assertEquals(2, detalle.findViewById<GridLayout>(R.id.grid).childCount)
        waitFor { detalle.findViewById<ImageView>(R.id.img_reword).drawable != null && cached("g1").exists() }

        val sound = detalle.findViewById<Switch>(R.id.SwSound)
        // Sound starts on, and turning it off must persist, since a newly opened detail shows it
        // off.
        assertTrue(sound.isChecked)
        sound.performClick()
        assertFalse(openDetail(list).findViewById<Switch>(R.id.SwSound).isChecked)
    }

    @Test
    fun addPointAfterConfirmSavesRedrawsAndSoundsOnlyWhenOn() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records the shadow of each MediaPlayer created, so the test can tell which ones were
        // started.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        seed("g1", 1, 4)
        val detalle = openDetail(openList().get())
        detalle.findViewById<View>(R.id.ll_addpunto).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(2L, db("g1/avance"))
        // The grid is redrawn after a delay, so the looper is moved on two seconds before the
        // stars are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, detalle.findViewById<GridLayout>(R.id.grid).childCount)

        detalle.findViewById<View>(R.id.SwSound).performClick()
        detalle.findViewById<View>(R.id.ll_addpunto).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(3L, db("g1/avance"))
        // A player that has left PREPARED was started: only the first point, added with sound on,
        // should have played.
        val started = players.filter { it.sourceResId == R.raw.sound }.map { it.state != ShadowMediaPlayer.State.PREPARED }
        assertEquals(listOf(true, false), started)
    }

    @Test
    fun addPointWhileTheStarsStillAppearDrawsOneStarAPoint() {
        seed("g1", 2, 4)
        // Only 600 ms pass, so the point is added while the first stars are still appearing; the
        // grid must end with three stars, one per point.
        val detalle = openDetail(openList().get(), Duration.ofMillis(600))
        detalle.findViewById<View>(R.id.ll_addpunto).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(3, detalle.findViewById<GridLayout>(R.id.grid).childCount)
    }

    @Test
    fun removePointFromAStarAfterConfirmSavesAndRedraws() {
        seed("g1", 3, 4)
        val detalle = openDetail(openList().get())
        val grid = detalle.findViewById<GridLayout>(R.id.grid)
        // Each star has its own delete button; confirming it lowers progress from 3 to 2.
        grid.getChildAt(0).findViewById<View>(R.id.btnDel).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(2L, db("g1/avance"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, grid.childCount)
    }

    /** Signs in on the login screen, as a person does, and opens the list it starts. */
    private fun openList(): ActivityController<ListaRecompensasActivity> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.edtUserName).text = mail
        login.findViewById<TextView>(R.id.edt_password).text = "clave1"
        login.findViewById<View>(R.id.btnLogin).performClick()
        idleMain()
        // The list is built from the intent the login screen started, so it receives whatever the
        // login passes on.
        val ctl = Robolectric.buildActivity(ListaRecompensasActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        idleMain()
        return ctl
    }

    private fun openDetail(list: ListaRecompensasActivity, wait: Duration = Duration.ofSeconds(2)): DetalleRecompensaActivity {
        // Always opens the first card.
        card(list, 0).findViewById<View>(R.id.cardRoot).performClick()
        val detalle = Robolectric.buildActivity(DetalleRecompensaActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Moves the main looper on by wait so that delayed work such as drawing the stars can run;
        // a shorter wait lets a test act part-way through.
        shadowOf(Looper.getMainLooper()).idleFor(wait)
        return detalle
    }

    /**
     * Writes a goal straight into the database with fecha 1 and an empty img, owned by the test's
     * account unless another user is given.
     */
    private fun seed(key: String, avance: Int, objetivo: Int, user: String = uid) = ref(key).setValue(mapOf(
        "key" to key, "descripcion" to "Meta $key", "paraSumarPuntos" to "leer $key", "objetivo" to objetivo,
        "avance" to avance, "fecha" to 1L, "img" to "", "usuarios" to mapOf(user to user)))

    private fun ref(path: String) = FirebaseDatabase.getInstance().reference.child("MyRewards/NodoTest/listas/$path")

    private fun db(path: String) = ref(path).get().result.value

    /**
     * Where the screens keep a goal's local photo: Pictures/Rewards/<key>.jpg in public storage.
     */
    private fun cached(key: String) = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Rewards/$key.jpg")

    private fun jpeg(file: File) {
        file.parentFile!!.mkdirs()
        // A small 8 by 6 bitmap saved as a JPEG that can be decoded.
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Taps the photo (the permission is granted) and answers the gallery with [image]'s bytes. */
    private fun pick(nueva: Activity, image: File) {
        nueva.findViewById<View>(R.id.imgView).performClick()
        val picked = Uri.parse("content://photos.example/image/${image.name}")
        shadowOf(app.contentResolver).registerInputStream(picked, image.inputStream())
        // Answers the latest request made for a result, which is the picker only when the
        // permission was already granted.
        shadowOf(nueva).receiveResult(shadowOf(nueva).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    /** Taps save and returns the latest toast's text. */
    private fun save(nueva: Activity): String? {
        nueva.findViewById<View>(R.id.btn_nuevareponsensa).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun fill(nueva: Activity, recompensa: String, pero: String, objetivo: String) {
        nueva.findViewById<TextView>(R.id.edt_recompensa).text = recompensa
        nueva.findViewById<TextView>(R.id.edt_pero).text = pero
        nueva.findViewById<TextView>(R.id.edt_objetivo).text = objetivo
    }

    private fun rv(list: Activity) = list.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * findViewHolderForAdapterPosition finds only rows that are laid out; the h1000dp screen is
     * tall enough to keep the cards used here on screen.
     */
    private fun card(list: Activity, i: Int) = rv(list).findViewHolderForAdapterPosition(i)!!.itemView

    private fun texts(card: View) = listOf(R.id.tvName, R.id.tvAvance).map { card.findViewById<TextView>(it).text.toString() }

    private fun photo(card: View) = card.findViewById<ImageView>(R.id.imgcard).drawable

    /**
     * Clicks a button on the latest dialog, which must be an AppCompat AlertDialog, then drains
     * the looper so the choice takes effect.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idleMain()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 100 times, 20 ms apart (about two seconds), draining the main looper each
        // time so background results get delivered; otherwise the test fails.
        repeat(100) { idleMain(); if (done()) return; Thread.sleep(20) }
        fail("timed out")
    }
}
