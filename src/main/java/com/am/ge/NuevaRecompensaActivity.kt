/*
 * Collects a new reward from a form with two text fields, a numeric target and a gallery image,
 * then stores it and closes the screen. Tapping the image asks for the media read permission and
 * opens the gallery through resultLauncher, whose callback decodes the chosen image into imgView
 * and sets isImageLoad. The create button runs validaDatos, which reaches continuaCarga only when
 * every field passes and an image is loaded. continuaCarga stores the reward through
 * FirebaseRepository to get its key, then saveImage writes the shown bitmap under that key before
 * compres records the reward in Session and finishes.
 */
package com.am.ge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.am.ge.models.Recompensa
import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.MySpinner
import com.am.ge.utils.Session
import com.tellatra.MyRewards.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

class NuevaRecompensaActivity : AppCompatActivity() {

    private val TAG = "NuevaOracionActivity"

    private lateinit var edtRecompensa: TextView
    private lateinit var edtpero: TextView
    private lateinit var edtObjetivo: TextView

    private lateinit var spinner: MySpinner

    // storing and displaying the user selected image into image view.
    private lateinit var imgView: ImageView
    private var pickedImage: Uri? = null
    private var pickedBitmap: Bitmap? = null
    /**
     * Only the gallery callback sets this to true, after a bitmap was decoded and shown in
     * imgView, which saveImage later reads back; validaDatos refuses to continue while it is
     * false.
     */
    private var isImageLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nueva_recompensa)

        // The spinner dialog is turned on in continuaCarga and off again either in compres or
        // after a failed image write.
        spinner = MySpinner(this)

        // initializing views
        imgView = findViewById(R.id.imgView)

        edtRecompensa = findViewById(R.id.edt_recompensa)
        edtpero= findViewById(R.id.edt_pero)
        edtObjetivo= findViewById(R.id.edt_objetivo)

        cargaAcciones()

    }
    /**
     * Called once from onCreate, after the views are found, because the image click handler needs
     * imgView to be set.
     */
    fun cargaAcciones() {
        findViewById<Button>(R.id.btn_main).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btn_nuevareponsensa).setOnClickListener {
            validaDatos()
        }
        imgView.setOnClickListener {

            pickImage()
        }

    }
    /**
     * Checks run in this order: reward text, pero text, target, image. The first failing check
     * shows its toast and stops, so empty text or a bad target shows no_datos even when no image
     * is chosen.
     */
    fun validaDatos(){
        if (edtRecompensa.text.isNotEmpty()){
            if (edtpero.text.isNotEmpty()){
                // A non-numeric or out-of-Int-range target parses to null and counts as 0, so
                // "abc" or "0" fails while "3" passes; this is what lets continuaCarga call
                // toInt() without its own check.
                if ((edtObjetivo.text.toString().toIntOrNull() ?: 0)>=1){
                    if (isImageLoad){
                        continuaCarga()
                    }else{
                        Toast.makeText(
                            this,
                            getString(R.string.no_select_image),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }else{
                    Toast.makeText(
                        this,
                        getString(R.string.no_datos),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }else{
                Toast.makeText(
                    this,
                    getString(R.string.no_datos),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }else{
            Toast.makeText(
                this,
                getString(R.string.no_datos),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    //click event of the select image button.
    private fun pickImage() {
        // Request code 1 marks this gallery permission request; onRequestPermissionsResult opens
        // the gallery once it is granted. READ_MEDIA_IMAGES exists from Android 13 on.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The user has not granted the permission yet.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                1
            )
        }else {
            openGallery()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // This is the gallery request from pickImage. An empty result array, as when the
            // request is interrupted, is treated as a denial.
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else {
                    Toast.makeText(this, "Permission has been denied by user", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Once granted, request code 2 reruns the whole form validation instead of opening the
            // gallery.
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    validaDatos()
                } else {
                    Toast.makeText(this, "Permission has been denied by user", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
    private fun openGallery() {
        // ACTION_PICK on the external images collection lets the user choose one image, and its
        // content Uri comes back in the resultLauncher callback.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. A cancelled pick, meaning any code other than RESULT_OK,
     * leaves the previous image and flag unchanged.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pickedImage = result.data?.data
            if (pickedImage != null) {
                // ImageDecoder exists from API 28; older devices fall back to the MediaStore
                // bitmap loader. An image that can't be read keeps the earlier choice.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source: ImageDecoder.Source = ImageDecoder.createSource(this.contentResolver, pickedImage!!)
                        pickedBitmap = ImageDecoder.decodeBitmap(source)
                        imgView.setImageBitmap(pickedBitmap)
                        isImageLoad = true
                    } else {
                        pickedBitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, pickedImage)
                        imgView.setImageBitmap(pickedBitmap)
                        isImageLoad = true
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(this, getString(R.string.no_select_image), Toast.LENGTH_SHORT).show()
                }
            } else {
                // An OK result without a Uri keeps the flag true only if an earlier pick already
                // produced a bitmap.
                isImageLoad = pickedBitmap != null
            }
        }
    }
    /**
     * This is the final step after the image is written. It hides the spinner, passes the reward,
     * which now carries its key, to setLista again, adds it to the session list and closes the
     * screen; Session.listasRecompensas must be non-null here.
     */
    fun compres(recompensa: Recompensa){
        spinner.setDialog(false)
        FirebaseRepository.setLista(recompensa)
        Session.listasRecompensas!!.add(recompensa)
        finish()
    }
    /**
     * url defaults to empty, which is what validaDatos passes. Session.userID must be set and the
     * target must parse as an Int, otherwise the !! or toInt() throws. The reward's user list
     * starts with only the current user's ID, and its time is the current epoch milliseconds.
     */
    fun continuaCarga(url: String = ""){
        spinner.setDialog(true)
        val listas = mutableListOf<String>()
        listas.add(Session.userID!!)
        val lista = Recompensa(
            edtRecompensa.text.toString(),
            edtObjetivo.text.toString().toInt(),
            listas,
            Calendar.getInstance().timeInMillis,
            null,
            0,
            url,
            edtpero.text.toString()
        )
        // The key returned by setLista names the image file, so the reward has to be stored before
        // saveImage runs.
        lista.key = FirebaseRepository.setLista(lista)

        saveImage(lista.key!!,lista)

    }
    fun saveImage(keyRecompensa: String,recompensa: Recompensa){
        try {
            // Images go into a Rewards folder under the public Pictures directory. mkdirs returns
            // false when the folder already exists, and that result is not checked.
            val path = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"/Rewards" )
            path.mkdirs()
            // With key k1 the file is Rewards/k1.jpg, so a reward's image can be found from its
            // key alone.
            val fileName = String.format("%s.jpg", keyRecompensa)
            val outputFile = File(path, fileName)
            // The bitmap is read back from imgView rather than from pickedBitmap. The gallery
            // callback's setImageBitmap leaves a BitmapDrawable there, which this cast needs. use
            // closes the stream even if compress throws, and JPEG quality 100 is the maximum.
            FileOutputStream(outputFile).use { outStream ->
                (imgView.getDrawable() as BitmapDrawable).bitmap
                    .compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
            }
            Log.d(TAG, "onPictureTaken - wrote to " + outputFile.absolutePath)
            // The reward is added to the session list and the screen closes only after the image
            // is written; on an I/O error the stored reward is removed again, the spinner closes,
            // the activity stays open and a toast is shown.
            compres(recompensa)
        }catch (e: IOException){
            e.printStackTrace()
            FirebaseRepository.delLista(keyRecompensa)
            spinner.setDialog(false)
            Toast.makeText(this, getString(R.string.cago_save), Toast.LENGTH_LONG).show()
        }

    }
}
