/*
 * Shows the rewards held in Session.listasRecompensas in a vertical RecyclerView, and lets the
 * user open one, add one, reset its progress or delete it. onCreate sets up the spinner, the
 * adapter and the buttons, and requests an interstitial ad. onResume then loads the rows from the
 * session list, so the list is rebuilt each time the screen comes back, including after returning
 * from NuevaRecompensaActivity or DetalleRecompensaActivity. Reset and delete both ask for
 * confirmation first, then update the session list and FirebaseRepository before refreshing the
 * adapter.
 */
package com.am.ge

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.ge.adapter.RvAdapterOraciones
import com.am.ge.contantes.Constants
import com.am.ge.models.Recompensa
import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.MySpinner
import com.am.ge.utils.Session
import com.tellatra.MyRewards.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ListaRecompensasActivity : AppCompatActivity() {
    private val TAG = "OracionesActivity"
    private lateinit var spinner: MySpinner
    private lateinit var rvAdapter: RvAdapterOraciones
    lateinit var nuevaRecompensa: Button
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lista_recompensas)

        spinner = MySpinner(this)
        // The spinner stays visible until loadRecompensas hides it in onResume.
        spinner.setDialog(true)
        val rv: RecyclerView = findViewById(R.id.recyclerView)
        // The adapter starts empty; its rows come from the session list in loadRecompensas.
        rvAdapter = RvAdapterOraciones(ArrayList())
        rv.adapter = rvAdapter
        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val back: Button = findViewById(R.id.btn_main)
        back.setOnClickListener { finish() }
        nuevaRecompensa = findViewById(R.id.btn_add_oracion)
        nuevaRecompensa.setOnClickListener {
            startActivity(Intent(this, NuevaRecompensaActivity::class.java))
        }
        publicidad()
    }

    /**
     * Shows the ad as soon as it loads; on failure the error is only logged and the field cleared,
     * so the screen works without an ad.
     */
    fun publicidad() {

        var adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this, getString(R.string.codigointerastc), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.toString())
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Ad was loaded.")
                mInterstitialAd = interstitialAd
                mInterstitialAd?.show(this@ListaRecompensasActivity)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        loadRecompensas()
    }

    /**
     * Registers the row callbacks again on every resume and replaces the adapter data with a copy
     * of the session list; the !! throws if the session list was never set.
     */
    private fun loadRecompensas() {
        rvAdapter.setOnClickListener(object : RvAdapterOraciones.OnClickListener {
            override fun onDelete(position: Int, model: Recompensa) {
                delReward(position, model)
            }

            override fun onReset(position: Int, model: Recompensa) {
                resetReward(position, model)
            }

            // The detail screen receives only the reward key under Constants.KEY.
            override fun onClick(position: Int, model: Recompensa) {
                val intent = Intent(this@ListaRecompensasActivity, DetalleRecompensaActivity::class.java)
                intent.putExtra(Constants.KEY, model.key)
                startActivity(intent)
            }
        })

        rvAdapter.setUserList(Session.listasRecompensas!!.toList())
        rvAdapter.notifyDataSetChanged()
        spinner.setDialog(false)

    }

    /**
     * After confirmation, sets avance to 0 on the session entry whose key matches the row and
     * saves it through FirebaseRepository.setLista. The entry object is changed in place, so the
     * session list already holds the new value when the adapter is refreshed.
     */
    fun resetReward(position: Int, model: Recompensa) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.confir))
        builder.setMessage(getString(R.string.btnresetdialog))
        builder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            spinner.setDialog(true)
            // The loop stops at the first entry with a matching key.
            for (recompensa in Session.listasRecompensas!!.toList()) {
                if (recompensa.key.equals(model.key)) {
                    recompensa.avance = 0
                    FirebaseRepository.setLista(recompensa)
                    rvAdapter.setUserList(Session.listasRecompensas!!.toList())
                    rvAdapter.notifyDataSetChanged()
                    break
                }
            }
            spinner.setDialog(false)
            dialog.dismiss()
        }


        builder.setNegativeButton(getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * After confirmation, deletes the entry by key in FirebaseRepository, removes it from the
     * session list, and then refreshes the rows.
     */
    fun delReward(position: Int, model: Recompensa) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.confir))
        builder.setMessage(getString(R.string.del_reward))
        builder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            spinner.setDialog(true)
            // The loop walks a toList() copy, so it can remove from the session list without
            // disturbing the iteration. With no break, every entry with that key is removed, and
            // delLista runs once per match.
            for (recompensa in Session.listasRecompensas!!.toList()) {
                if (recompensa.key.equals(model.key)) {
                    FirebaseRepository.delLista(model.key!!)
                    Session.listasRecompensas!!.remove(recompensa)
                    rvAdapter.setUserList(Session.listasRecompensas!!.toList())
                    rvAdapter.notifyDataSetChanged()
                }
            }
            spinner.setDialog(false)
            dialog.dismiss()
        }

        builder.setNegativeButton(getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

}
