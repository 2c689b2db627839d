/*
 * Shows a list of Recompensa items as recompensa_card rows. Each bind fills in the description and
 * progress text. It loads the row image from a Pictures/Rewards cache file, or else downloads it
 * from Firebase Storage and writes that cache. It also wires the delete, reset and card taps to
 * the OnClickListener. The context is taken in onCreateViewHolder and read in onBindViewHolder,
 * which relies on a holder being created before it is bound.
 */
package com.am.ge.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.am.ge.models.Recompensa
import com.tellatra.MyRewards.R
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.io.FileOutputStream

class RvAdapterOraciones(private var userList: List<Recompensa>) : RecyclerView.Adapter<RvAdapterOraciones.ViewHolder>(){

   /**
    * Set from the parent in onCreateViewHolder; onBindViewHolder dereferences it with !!, which
    * holds because the RecyclerView creates a holder before binding it.
    */
   private var context: Context? = null

    /**
     * Stays null until setOnClickListener is called, so until then the three button taps do
     * nothing.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Only swaps the reference; getItemCount and onBindViewHolder read whichever list is current
     * when they run.
     */
    fun setUserList(userList: List<Recompensa>) { this.userList = userList }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recompensa_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return userList.size
    }


    /**
     * Looks up each child view once per inflated card, so rebinding reuses the same references.
     */
    class ViewHolder(itemView: View)  :  RecyclerView.ViewHolder(itemView) {
        val descripcion = itemView.findViewById<TextView>(R.id.tvName)
        val avance = itemView.findViewById<TextView>(R.id.tvAvance)
        val card = itemView.findViewById<LinearLayout>(R.id.cardRoot)
        val imageView = itemView.findViewById<AppCompatImageView>(R.id.imgcard)
        val btnEliminar = itemView.findViewById<Button>(R.id.btn_delete)
        val btnReset = itemView.findViewById<Button>(R.id.btn_reset)
        val layoutCompleto = itemView.findViewById<LinearLayout>(R.id.layoutcompleto)


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.descripcion?.text = userList[position].descripcion
        // Integer percentage: avance 3 of objetivo 4 gives 75. An objetivo of 0, the model's
        // default, shows 0.
        holder.avance?.text = context!!.getString(R.string.avance, userList[position].porcentaje.toString())


        // Use the cached image if present, otherwise download it and cache it locally
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/Rewards/${userList[position].key}.jpg")
        if (file.exists()){
            holder.imageView.setImageURI(Uri.fromFile(file))
        }else{
            val storage = FirebaseStorage.getInstance()

            val storageRef = storage.reference
            // Example: key "abc" downloads recompensas/abc.jpg and caches it as
            // Pictures/Rewards/abc.jpg, so later binds of that row read the file instead.
            val path = "recompensas/" + userList[position].key + ".jpg"
            val spaceRef = storageRef.child(path)
            // The download has no size cap; the callback may run after this holder is rebound to
            // another row, so the image is shown only while the holder still holds this row.
            spaceRef.getBytes(Long.MAX_VALUE).addOnSuccessListener { bytes ->
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                if (holder.bindingAdapterPosition == position) holder.imageView.setImageBitmap(bitmap)
                // Creates the Rewards folder if needed so FileOutputStream can open the file; the
                // cache is written even when the holder has moved to another row.
                file.parentFile.mkdirs()
                val fos =  FileOutputStream(file)
                // Re-encodes the decoded bitmap as JPEG at quality 100, whatever format was
                // downloaded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            }
        }

        // The click passes the position captured at bind time together with that row's model.
        holder.btnEliminar.setOnClickListener {
            onClickListener?.onDelete(position, userList[position])
        }

        holder.btnReset.setOnClickListener {
            onClickListener?.onReset(position, userList[position])
        }

        holder.card.setOnClickListener {
            onClickListener?.onClick(position, userList[position])
        }
    }

        /**
         * Callbacks for the three per-row actions; each receives the bound position and its
         * Recompensa.
         */
        interface OnClickListener {
            fun onDelete(position: Int, model: Recompensa)
            fun onReset(position: Int, model: Recompensa)
            fun onClick(position: Int, model: Recompensa)
        }

}
