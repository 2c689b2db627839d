/*
 * Sells one subscription through Google Play Billing and records a purchase callback as a flag in
 * shared preferences. onCreate inflates the layout, wires the exit and price buttons, then opens a
 * billing connection. Once setup succeeds, the activity queries details for product "fe_minima"
 * and enables the price button when they arrive. Tapping the button launches the billing flow with
 * the first subscription offer, and purchaseUpdateListener receives the outcome. The context and
 * productDetails fields are shared across these callbacks, so the product query has to finish
 * before makePurchase runs.
 */
package com.am.ge

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.am.ge.contantes.Constants
import com.tellatra.MyRewards.R
import com.tellatra.MyRewards.databinding.ActivityCompraBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList

class CompraActivity : AppCompatActivity() {
    private val TAG = "CompraActivity"
    lateinit var btnPrecio: Button
    private lateinit var binding: ActivityCompraBinding
    lateinit var billingClient: BillingClient
    private lateinit var productDetails: ProductDetails



    /**
     * The billing client calls this listener after launchBillingFlow. With an OK code and a
     * non-null list, each purchase goes through handleConsumedPurchases. A user cancellation and
     * every other code show the same long toast.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener {
        billingResult: BillingResult, list: MutableList<Purchase>? ->
        Log.v(TAG, "billingResult responseCode : ${billingResult.responseCode}")
        when{
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null -> {
                for(purchase in list){
                     handleConsumedPurchases(purchase)
                }
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                Toast.makeText(context,getString(R.string.sin_coneccion),Toast.LENGTH_LONG).show()
            }
            else -> {
                Toast.makeText(context,getString(R.string.sin_coneccion),Toast.LENGTH_LONG).show()
            }
        }
    }
    /**
     * Set at the start of onCreate, before startConnection, so the toasts in the listener and the
     * preference write in handleConsumedPurchases find it initialised.
     */
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this

        binding.fabsalir.setOnClickListener {
            finish()
        }


        // The product-details callback enables this button, and onBillingServiceDisconnected
        // disables it again.
        btnPrecio = binding.root.findViewById(R.id.tvPrecio)
        btnPrecio.setOnClickListener {
            makePurchase()
        }

        startConnection(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // endConnection is called only on a connected client. billingClient is always assigned in
        // onCreate through startConnection, so the lateinit field is set by this point.
        if(billingClient.isReady){
            billingClient.endConnection()
        }
    }

    private fun startConnection(context: Context){
        // Registering purchaseUpdateListener here is what routes purchase results from
        // launchBillingFlow back to this activity.
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()

        // Setup finishes asynchronously. Only an OK result goes on to the product query; any other
        // result leaves the button as it is.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                //check billing responde code
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    Log.v(TAG, "Coneccion establecida ahora puedes preguntar por los productos validaos")
                    //pregunta por los productos disponibles
                    queryProduct("fe_minima", BillingClient.ProductType.SUBS)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.v(TAG, "No se pudo conectar con el servicio de google play billing")
                btnPrecio.isEnabled = false
            }

        })


    }

    private fun queryProduct(productId : String, productType : String) {
        val params =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()))
                .build()

        // The button change is posted with runOnUiThread, so the view is touched on the main
        // thread whichever thread delivers this callback.
        billingClient.queryProductDetailsAsync(params){
            billingResult, productDetailsList ->

            Log.i(TAG, "onProductDetailsResponse: ${billingResult.responseCode}: $productDetailsList")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty() ){
                for (details in productDetailsList){
                    // Only an entry whose id matches "fe_minima" is stored. If several matched,
                    // the last one would stay in productDetails.
                    if (details.productId =="fe_minima"){
                        productDetails = details

                        runOnUiThread {
                            btnPrecio.isEnabled = true
                        }
                    }
                }
            } else {
                Log.i(TAG, "onProductDetailsResponse: No products")
            }
        }
    }

    private fun handleConsumedPurchases(purchase: Purchase) {
        Log.d(TAG, "handleConsumablePurchasesAsync foreach it is $purchase")
       when(purchase.purchaseState){
           Purchase.PurchaseState.UNSPECIFIED_STATE -> {
           }
           Purchase.PurchaseState.PURCHASED -> {
           }
           Purchase.PurchaseState.PENDING -> {
           }
       }
        // marca al usuario como suscrito
        val pref = context.getSharedPreferences(Constants.PREF,Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean("suscrito",true)
        editor.apply()


        finish()
    }

    fun makePurchase(){
        val flowparams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(ImmutableList.of(
                //especificar los detalles del producto para el cual se naliza la compra
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)

                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            ))
            .build()
        // The result of the purchase screen is not returned here. It arrives later through
        // purchaseUpdateListener.
        billingClient.launchBillingFlow(this, flowparams)
    }
}
