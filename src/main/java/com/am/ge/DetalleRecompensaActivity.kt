/*
 * Shows the detail screen for one reward, picked by a key from the launching intent out of the
 * list held in Session. getdata finds the match and schedules fill. fill writes the texts and
 * loads the image, either from a local pictures file or by downloading it from Firebase Storage
 * and caching it. It then rebuilds the star grid with one delayed star per unit of avance.
 * addNuevoPunto and delpunto ask for confirmation, change avance by one, save it through
 * FirebaseRepository.setLista and call fill again, while the playSound flag, backed by the "sound"
 * preference, decides whether any sound plays.
 */
package com.am.ge

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat

import com.am.ge.contantes.Constants
import com.am.ge.models.Recompensa
import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.Session
import com.am.ge.utils.SharePref
import com.tellatra.MyRewards.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.storage.FirebaseStorage

import java.io.File
import java.io.FileOutputStream

class DetalleRecompensaActivity : AppCompatActivity() {
    private lateinit var btnReturn: Button
    /**
     * Starts as an empty Recompensa so fill and the dialogs always have an object; getdata
     * replaces it only when a key matches.
     */
    private var recompensa: Recompensa = Recompensa()
    private lateinit var tvdescripcion: TextView
    private lateinit var tvavance: TextView
    private lateinit var imgReward: ImageView
    private lateinit var grid: GridLayout
    private lateinit var llAddpunto: LinearLayoutCompat
    /**
     * Shared by every star that add draws, created lazily on the first star and then reused.
     */
    var mp: MediaPlayer? = null           //para el sonido
    private lateinit var switch: Switch
    private var playSound = false
    private val TAG = "OracionActivity"
    /**
     * A dedicated handler lets fill cancel only pending star posts; the 500 ms post from getdata
     * uses its own Handler and is not affected.
     */
    private val starHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detalle_recompensa)
        tvdescripcion = findViewById(R.id.tv_titulo)
        tvavance = findViewById(R.id.tv_subtitulo)
        grid = findViewById(R.id.grid)
        llAddpunto = findViewById(R.id.ll_addpunto)
        imgReward = findViewById(R.id.img_reword)
        btnReturn = findViewById(R.id.btnReturn)

        btnReturn.setOnClickListener {
            finish()
        }

        llAddpunto.setOnClickListener {
            addNuevoPunto()
        }
        switch = findViewById(R.id.SwSound)
        // A missing preference defaults to "1", so sound starts enabled on a first run.
        playSound = SharePref().getShare("sound", "1", this) == "1"
        if (playSound) {
            switch.setThumbResource(android.R.drawable.star_big_on)
            switch.isChecked = true
        } else {
            switch.setThumbResource(android.R.drawable.star_big_off)
            switch.isChecked = false
        }

        // The switch change is stored right away and read on the next onCreate. The playSound flag
        // updates the current screen immediately.
        switch.setOnCheckedChangeListener { buttonView, isChecked ->
            playSound = isChecked
            if (isChecked) {
                SharePref().setShare("sound", "1", this)
                switch.setThumbResource(android.R.drawable.star_big_on)
            } else {
                SharePref().setShare("sound", "0", this)
                switch.setThumbResource(android.R.drawable.star_big_off)
            }
        }
        getdata()
        publicidad()
    }

    //es para mostrar publicidad de google
    private fun publicidad() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            this.getString(R.string.codigointerastc),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error
                    Log.d(TAG, adError.toString())
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    // The ad is shown over this screen as soon as it finishes loading, with no
                    // user action needed.
                    interstitialAd.show(this@DetalleRecompensaActivity)
                }
            }
        )
    }

    private fun getdata() {
        val key = intent.getStringExtra(Constants.KEY)
        val recompensas = Session.listasRecompensas
        // If the key or the session list is missing, only the empty-state text is set and fill
        // never runs; a key with no match sets nothing at all.
        if (key != null && recompensas != null) {
            val list: List<Recompensa> = recompensas.toList()
            for (msg in list) {
                if (key == msg.key) {
                    recompensa = msg
                    // One fill is posted per matching element; with duplicate keys the last match
                    // wins, because each post reads the field when it runs.
                    Handler().postDelayed({ fill() }, 500)
                }
            }
        }
        else {
            tvavance.text = this.getString(R.string.oracion_vacia)
        }

    }


    private fun fill() {
        tvdescripcion.text = recompensa.descripcion

        // The percentage uses integer division after multiplying by 100, so an avance of 3 with an
        // objetivo of 10 shows "30", and 2 of 3 shows "66" rather than 66.7. An objetivo of 0
        // shows 0.
        tvavance.text = this.getString(
            R.string.subtitulo,
            recompensa.paraSumarPuntos,
            recompensa.porcentaje.toString(),
            recompensa.avance.toString(),
            recompensa.objetivo.toString()
        )

        // The cache path is Pictures/Rewards/<key>.jpg in public external storage, so a later fill
        // for the same key skips the download.
        val imageFile: File = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "/Rewards/" + recompensa.key + ".jpg"
        )
        if (imageFile.exists()) {
            imgReward.setImageURI(Uri.fromFile(imageFile))
        } else {

            val storage = FirebaseStorage.getInstance()
            val storageRef = storage.reference
            val pathReference = storageRef.child("recompensas/" + recompensa.key + ".jpg")
            // The download is asynchronous, so the star grid below is rebuilt before the image
            // arrives; no failure listener is attached, so a failed download leaves the ImageView
            // unchanged.
            pathReference.getBytes(Long.MAX_VALUE)
                .addOnSuccessListener {
                    imgReward.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
                    imageFile.parentFile.mkdirs()
                    var out = FileOutputStream(imageFile)
                    // The bitmap is read back from the drawable set two lines above and re-encoded
                    // as JPEG at quality 100 into the cache file.
                    var bitmap = (imgReward.getDrawable() as BitmapDrawable).bitmap
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

                    out.flush()
                    out.close()
                }

        }
        // The grid is cleared first because fill() runs again after every add or remove, and each
        // run rebuilds all the stars; stars still pending from an earlier run are dropped.
        starHandler.removeCallbacksAndMessages(null)
        grid.removeAllViews()
        // For an avance of 3, stars are posted at 400, 800 and 1200 ms; an avance of 0 or less
        // gives an empty range, so no stars are drawn.
        for (i in 1..recompensa.avance) {
            starHandler.postDelayed({ add() }, (400 * i).toLong())
        }
    }

    // Shows one star on the screen
    private fun add() {
        if (mp == null) {
            mp = MediaPlayer.create(this, R.raw.start)
        }

        // If the previous star's sound is still playing, this star stays silent, so quickly added
        // stars don't restart the clip.
        if (!mp!!.isPlaying && playSound) {
            mp!!.start()
        }
        // The layout is inflated with no parent; grid.addView then supplies the layout params.
        val ll = LayoutInflater.from(this).inflate(R.layout.estrella_layout, null, false) as LinearLayoutCompat
        val tv: TextView = ll.findViewById(R.id.btnDel)
        // Every star's delete control calls the same delpunto, which removes one unit of avance
        // whichever star was tapped.
        tv.setOnClickListener { delpunto() }
        val anim: Animation = AlphaAnimation(0f, 1f)
        // A 160 ms fade-in finishes well within the 400 ms spacing between stars.
        anim.duration = 160

        ll.animation = anim
        grid.addView(ll)
        grid.invalidate()
    }

    // This function is to call when to increase a count in model
    private fun addNuevoPunto() {
        // A new player is created for each dialog, and the sound plays only after the user
        // confirms.
        val mp = MediaPlayer.create(this, R.raw.sound)
        mp.isLooping = false
        if (mp.isPlaying) {
            mp.stop()
        }
        val dialg = AlertDialog.Builder(this)
        dialg.setTitle(this.getString(R.string.confir))
        dialg.setMessage(
            this.getString(
                R.string.nuevo,
                recompensa.paraSumarPuntos
            )
        )
        dialg.setPositiveButton(this.getString(R.string.yes), { dialog, which ->
            recompensa.avance = recompensa.avance + 1
            FirebaseRepository.setLista(recompensa)

            if (playSound) {
                mp.start()
            }
            fill()
            dialog.dismiss()
        })
        dialg.setNegativeButton(this.getString(R.string.no), { dialog, which ->
            dialog.dismiss()
        })
        val alertDialog: AlertDialog = dialg.create()
        alertDialog.show()
    }

    // This function is to call when to decrease a count in model
    fun delpunto() {
        val mp = MediaPlayer.create(this, R.raw.fail)
        mp.isLooping = false
        if (mp.isPlaying) {
            mp.stop()
        }
        val dialg = AlertDialog.Builder(this)
        dialg.setTitle(this.getString(R.string.confir))
        dialg.setMessage(this.getString(R.string.del_punto))
        dialg.setPositiveButton(this.getString(R.string.yes), { dialog, which ->
            recompensa.avance = recompensa.avance - 1
            FirebaseRepository.setLista(recompensa)
            fill()
            if (playSound) {
                mp.start()
            }
            dialog.dismiss()
        })
        // Cancelling leaves avance unchanged and plays no sound.
        dialg.setNegativeButton(this.getString(R.string.no), { dialog, which -> dialog.dismiss() })
        val alertDialog: AlertDialog = dialg.create()
        alertDialog.show()
    }
}
