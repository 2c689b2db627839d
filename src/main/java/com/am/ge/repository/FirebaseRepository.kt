/*
 * Wraps Firebase Authentication and the Realtime Database, keeping every database path under the
 * root node held in ambiente, so test and production data stay apart. The sign-in methods store
 * the signed-in uid in Session.userID, and getListas later uses it to keep only the rewards that
 * list that user. Rewards and messages are read once through get() tasks and handed to Kotlin
 * lambdas. liveData and liveDataMensajes attach long-lived child listeners that forward events to
 * the stored Callback fields. removeliveData undoes liveData and builds its paths from the current
 * ambiente and Session.GUI, so both should be unchanged since listening started.
 */
package com.am.ge.repository

import android.app.Activity
import android.util.Log
import com.am.ge.LoginActivity
import com.am.ge.contantes.Constants
import com.am.ge.models.Recompensa
import com.am.ge.utils.Session
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.util.ArrayList
import java.util.Locale

object FirebaseRepository {
    val TAG = javaClass.simpleName
    var callback: Callback? = null
    var callbackMensajes: Callback? = null
    /**
     * Used only as a path segment by setToken; init replaces this default from the device locale,
     * and setPrefLanguage can override it later.
     */
    var language = "espanol"
    /**
     * Root of every path built here; changing it after listeners are attached leaves them on the
     * old path, which removeliveData then no longer addresses.
     */
    var ambiente = "MyRewards/NodoTest"

    var mDatabase: DatabaseReference? = Firebase.database.reference

    /**
     * Affects only references built after the call, so call it before any read, write or listener
     * setup.
     */
    fun setAmbiente(produccion: Boolean) {
        ambiente = if (produccion) "MyRewards/NodoPro"
        else "MyRewards/NodoTest"
    }

    init {

        // displayLanguage names the language in the default locale's own language, so a Spanish
        // device gives "español"; every other language falls back to "english".
        val name: String = Locale.getDefault().displayLanguage
        when (name) {
            "español" -> language = "espanol"
            else -> language = "english"
        }
    }


    fun setPrefLanguage(lenguaje: String) {
        language = lenguaje
    }

    fun setMensajes(mensaje:String){
        // push() makes a new unique child key, so each message is added beside earlier ones
        // instead of overwriting them.
        val key = mDatabase!!.child(ambiente).child("mensajes").push().key
        val mensajesRef= mDatabase!!.child(ambiente).child("mensajes")
        mensajesRef.child(key!!).setValue(mensaje)
    }


    /**
     * Delivers every child value of mensajes as a string, in key order; an empty or missing node
     * gives an empty list. On failure the error is only logged and the callback is not invoked.
     */
    fun getMensajes(callback: (List<String>) -> Unit) {
        val response: Task<DataSnapshot> =
                mDatabase!!.child(ambiente).child("mensajes").get()
        response.addOnSuccessListener {
            Log.i("firebase", "Got value ${it.value}")
            val mensajes: MutableList<String> = ArrayList()
            if (it.hasChildren()) {
                for (ds in it.children) {
                    Log.v(TAG, "${ds.key}")
                    mensajes.add("${ds.value}")
                }
            }
            callback(mensajes)
        }.addOnFailureListener {
            Log.e("firebase", "Error getting data", it)
        }
    }

    fun createUser(username:String,password:String, activity: Activity, onCallBack: LoginActivity.OnCallBack){
        val   mAuth = FirebaseAuth.getInstance()
        mAuth.createUserWithEmailAndPassword(username, password)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "createUserWithEmail:success")
                        val user = mAuth.currentUser
                        // The uid of the new account becomes the session user, as after a normal
                        // sign-in.
                        Session.userID = mAuth.currentUser!!.uid
                        onCallBack.onResponseOk(user)
                    } else {
                        Log.w(TAG, "createUserWithEmail:failure", task.exception)
                        onCallBack.onResponseOk(task.exception)
                    }
                }
    }

    fun getExistUser(username:String,password:String, activity: Activity, onCallBack: LoginActivity.OnCallBack){
        mDatabase!!.child(ambiente)
                .child("users")
                .orderByChild("email")
                .equalTo(username)

    }


    fun logout(){
        FirebaseAuth.getInstance().signOut()
        Session.userID=null
    }

    /**
     * If a user is already signed in, the given credentials are not checked: the existing uid is
     * stored and onResponseOk(null) is reported at once.
     */
    fun getUsr(username:String,password:String, activity: Activity, onCallBack: LoginActivity.OnCallBack){
        val auth = FirebaseAuth.getInstance()
        // Is the user already authenticated?
        val currentUser = auth.currentUser
        if (currentUser != null) {
            Session.userID = currentUser.uid
            onCallBack.onResponseOk( null)
        } else {
            try {
                auth.signInWithEmailAndPassword(username, password)
                        .addOnCompleteListener(activity) { task ->
                            if (task.isSuccessful) {
                                Session.userID = FirebaseAuth.getInstance().currentUser!!.uid
                                onCallBack.onResponseOk( null)

                            } else {
                                Log.w(TAG, "signInWithEmail:failure", task.exception)
                                onCallBack.onResponseError("" + task.exception!!.message)
                            }
                        }

            }catch (e:Exception){
                onCallBack.onResponseError("Excep"+e.message)
            }

        }
    }

    /**
     * Each matching child becomes one Recompensa. On failure the still empty list is delivered, so
     * the caller always gets a response. Example: usuarios {abc: abc, def: def} with
     * Session.userID "def" keeps the reward; a null userID keeps none, since child keys are never
     * null.
     */
    fun getListas(callback: (List<Recompensa>) -> Unit) {
        val lista: MutableList<Recompensa> = ArrayList()
        val response: Task<DataSnapshot> = mDatabase!!.child(ambiente).child("listas")
                .get()
        response.addOnSuccessListener {
            if (it.hasChildren()) {
                for (ds in it.children) {
                    var aceptado = false
                    Log.v(TAG, "${ds.key}")
                    // String templates turn a missing value into the text "null", so absent text
                    // fields arrive as "null" rather than empty.
                    val descrip = "${ds.child("descripcion").value}"
                    // A missing or non-numeric field reads as 0, the model's default.
                    val obj = "${ds.child("objetivo").value}".toIntOrNull() ?: 0
                    val fecha = "${ds.child("fecha").value}".toLongOrNull() ?: 0
                    val av = "${ds.child("avance").value}".toIntOrNull() ?: 0
                    val img = "${ds.child("img").value}"

                    val usuarios = ds.child("usuarios")
                    val ptsS = "${ds.child("paraSumarPuntos").value}"
                    val key =  "${ds.child(Constants.KEY).value}"
                    var us: MutableList<String> = ArrayList()
                    if (usuarios.hasChildren()) {
                        for (ds1 in usuarios.children) {
                            // Membership is read from the child keys; setLista stores each user id
                            // as both key and value.
                            us.add(ds1.key!!)
                            if (Session.userID == ds1.key)
                                aceptado = true
                        }
                    }
                    // Only rewards that include the current user are returned
                    if (aceptado)
                        lista.add(Recompensa(descrip,obj,us, fecha,key,av,img,ptsS))
                }
            }
            callback(lista)
        }.addOnFailureListener {
            Log.e("firebase", "Error getting data", it)
            callback(lista)
        }
    }

    fun delLista( keyEliminar:String){
        // Writing null deletes the node together with all its children.
        mDatabase!!.child(ambiente).child("listas").child(keyEliminar).setValue(null)
    }

    /**
     * Reuses the reward's key when present, otherwise generates one with push(), and returns it so
     * the caller can keep it. Each field is a separate write, and usuarios only gains entries: ids
     * already stored but absent from the list stay in place.
     */
    fun setLista(recompensa: Recompensa):String {
        var key = recompensa.key
        if(recompensa.key==null)
            key="${mDatabase!!.child(ambiente).child("listas").push().key}"
        val listasRef= mDatabase!!.child(ambiente).child("listas")
        listasRef.child(key!!).child("fecha").setValue(recompensa.fecha)
        mDatabase!!.child(ambiente).child("listas").child(key).child("descripcion").setValue(recompensa.descripcion)
        // The key is also stored inside the record itself.
        mDatabase!!.child(ambiente).child("listas").child(key).child("key").setValue(key)
        mDatabase!!.child(ambiente).child("listas").child(key).child("avance").setValue(recompensa.avance)
        mDatabase!!.child(ambiente).child("listas").child(key).child("objetivo").setValue(recompensa.objetivo)
        mDatabase!!.child(ambiente).child("listas").child(key).child("img").setValue(recompensa.img)
        mDatabase!!.child(ambiente).child("listas").child(key).child("paraSumarPuntos").setValue(recompensa.paraSumarPuntos)
        for (item in recompensa.usuarios){
            mDatabase!!.child(ambiente).child("listas").child(key).child("usuarios").child(item).setValue(item)
        }
        return key

    }
    fun setToken(token:String){
        // Stores the token under ambiente/language/tokens/<Session.GUI>; Session.GUI must be set,
        // or the !! throws.
        mDatabase!!.child(ambiente).child(language).child("tokens").child(Session.GUI!!).child(Constants.TOKEN).setValue(token)
    }

    fun removeliveData() {

        // Clearing the callbacks and removing the listeners before the writes below means the
        // deletions do not fire onChildRemoved into the UI.
        callback=null
        callbackMensajes=null
        mDatabase!!.child(ambiente).child("templo").removeEventListener(postListener)
        mDatabase!!.child(ambiente).child("mensajes").removeEventListener(mensajesListener)
        // Entries 1 to 3 and 6 to 10 and the bare GUI entry are deleted, while entries 4 and 5 are
        // kept and overwritten with "Anonimo".
        mDatabase!!.child(ambiente).child("templo").child("" + Session.GUI).removeValue()
        mDatabase!!.child(ambiente).child("templo").child("1"+Session.GUI).removeValue()
        mDatabase!!.child(ambiente).child("templo").child("2"+Session.GUI).removeValue()
        mDatabase!!.child(ambiente).child("templo").child("3"+Session.GUI).removeValue()
        mDatabase!!.child(ambiente).child("templo").child("4"+Session.GUI).setValue("Anonimo")
        mDatabase!!.child(ambiente).child("templo").child("5"+Session.GUI).setValue("Anonimo")
        mDatabase!!.child(ambiente).child("templo").child("6"+Session.GUI).setValue(null)
        mDatabase!!.child(ambiente).child("templo").child("7"+Session.GUI).setValue(null)
        mDatabase!!.child(ambiente).child("templo").child("8"+Session.GUI).setValue(null)
        mDatabase!!.child(ambiente).child("templo").child("9"+Session.GUI).setValue(null)
        mDatabase!!.child(ambiente).child("templo").child("10"+Session.GUI).setValue(null)
    }

    /**
     * Writes this device's entries under templo, each value equal to its key, and only then
     * attaches the listener. onChildAdded then fires for every child already present, including
     * other devices' entries, followed by later changes.
     */
    fun liveData(cb: Callback) {
        callback = cb
        mDatabase!!.child(ambiente).child("templo").child("1"+Session.GUI).setValue("1"+Session.GUI)
        mDatabase!!.child(ambiente).child("templo").child("2"+Session.GUI).setValue("2"+Session.GUI)
        mDatabase!!.child(ambiente).child("templo").child("3"+Session.GUI).setValue("3"+Session.GUI)
        mDatabase!!.child(ambiente).child("templo").child("4"+Session.GUI).setValue("4"+Session.GUI)
        mDatabase!!.child(ambiente).child("templo").child("5"+Session.GUI).setValue("5"+Session.GUI)
        // The range is inclusive, so this adds 1 to 5 more entries. Example: random = 8 writes 6,
        // 7 and 8, giving 8 entries in all.
        val random=  (6..10).random()
        for (i in 6..random){
            mDatabase!!.child(ambiente).child("templo").child(i.toString() +Session.GUI).setValue( i.toString()+Session.GUI)
        }
        mDatabase!!.child(ambiente).child("templo").addChildEventListener(postListener)
    }

    fun liveDataMensajes(cb: Callback) {
        // onChildAdded fires first for every stored message, then for each new one.
        callbackMensajes = cb
        mDatabase!!.child(ambiente).child("mensajes").addChildEventListener(mensajesListener)
    }

    /**
     * Receives one event per call as a single string.
     */
    interface Callback {
        fun callback(child: String)
    }

    /**
     * Prefixes the stringified value with "+" for an addition and "-" for a change or removal.
     * Events arriving while callback is null are dropped, and moves and cancellations are ignored.
     */
    val postListener:ChildEventListener = object :ChildEventListener {
        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            callback?.callback("+" + snapshot.value)
        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            callback?.callback("-" + snapshot.value)
        }

        override fun onChildRemoved(snapshot: DataSnapshot) {
            callback?.callback("-" + snapshot.value)
        }

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

        }

        override fun onCancelled(databaseError: DatabaseError) {

        }

    }
    /**
     * Forwards only additions, as the bare stringified value; changes, removals, moves and
     * cancellations are ignored.
     */
    val mensajesListener:ChildEventListener = object :ChildEventListener {
        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            callbackMensajes?.callback( "${snapshot.value}")
        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {

        }

        override fun onChildRemoved(snapshot: DataSnapshot) {

        }

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

        }

        override fun onCancelled(databaseError: DatabaseError) {

        }

    }


}
