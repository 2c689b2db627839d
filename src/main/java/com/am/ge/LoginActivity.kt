/*
 * Signs a user in through FirebaseRepository, registers them when sign-in fails with a specific
 * credential message, loads the reward lists into Session and then opens ListaRecompensasActivity.
 * Creation fills the e-mail field from SharePref, wires the login, logout and share buttons, asks
 * for notification permission, reschedules a daily 20:00 broadcast to ReceiverAlarm and then tries
 * an automatic login. A non-null Session.userID after a repository callback is what counts as
 * signed in, and spinner is shown around each remote call.
 */
package com.am.ge

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.am.ge.adapter.ReceiverAlarm
import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.MySpinner
import com.am.ge.utils.Session
import com.am.ge.utils.SharePref
import com.tellatra.MyRewards.R
import java.util.Calendar

class LoginActivity : AppCompatActivity() {

   private lateinit var username: TextView
    private lateinit var password: TextView
    private lateinit var logout: Button

    /**
     * Shared by every flow here: setDialog(true) before a remote call and setDialog(false) once
     * its callback answers.
     */
    lateinit var spinner: MySpinner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        username = findViewById(R.id.edtUserName)
        password = findViewById(R.id.edt_password)
        logout = findViewById(R.id.btnLogout)
        logout.setOnClickListener { logoutClick(this, it) }
        spinner = MySpinner(this)

        // The stored "mail" value fills the field; tryLogin depends on it, which is why tryLogin
        // runs after this line.
        username.text = SharePref().getShare("mail","",this)

        findViewById<Button>(R.id.btnLogin).setOnClickListener{

            spinner.setDialog(true)
            // Both outcomes go to responseOfLogin, which decides by Session.userID and the error
            // text rather than by which callback fired.
            FirebaseRepository.getUsr(username.text.toString(),
                password.text.toString(),
                this,
                object : OnCallBack {
                override fun onResponseOk(obj: Any?){
                    responseOfLogin(obj)
                }
                override fun onResponseError(obj: Any?){
                    responseOfLogin(obj)
                }
            })

        }

        findViewById<Button>(R.id.btnShare).setOnClickListener{

            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, getString(R.string.compartir, applicationContext.packageName,getString(R.string.app_name)))
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_title))
            startActivity(shareIntent)
        }

        notification()

        tryLogin()
    }


    /**
     * The clicked view is unused; after the repository logout, finishing the activity closes this
     * screen.
     */
    private fun logoutClick(activity : LoginActivity, it : View){
        FirebaseRepository.logout()
        activity.finish()
    }

    // Logs in automatically when a saved e-mail is present
    private fun tryLogin(){
        // Runs only when the field holds at least two characters; the password is whatever the
        // field holds at that moment.
        if(username.text.toString().length > 1) {
            spinner.setDialog(true)
            FirebaseRepository.getUsr(
                username.text.toString(),
                password.text.toString(), this,
                object : OnCallBack {
                    override fun onResponseOk(obj: Any?) {
                        // Unlike responseOfLogin, this path neither saves the e-mail again nor
                        // falls back to registration.
                        if (Session.userID != null){
                            FirebaseRepository.getListas{
                                Session.listasRecompensas = it.toMutableList()
                                spinner.setDialog(false)
                                val intent = Intent(this@LoginActivity, ListaRecompensasActivity::class.java)
                                startActivity(intent)
                            }
                        }else{
                            spinner.setDialog(false)
                        }
                    }
                    override fun onResponseError(obj: Any?) {
                        spinner.setDialog(false)
                    }
                })
        }
    }

    private fun notification(){
        // The runtime request is made only on API 33 and above, with request code 1.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            }
        }



        Session.initGui(this)

        // Reschedule the daily reminder
        cancelAlarm("20:00")
        setAlarm("20:00")
    }

    private fun setAlarm(hora: String) {

        // Only text with exactly one colon goes on; non-numeric parts would make toInt throw.
        if (hora.split(":").size != 2) return

        val horaText = hora.split(":")[0]
        val minText = hora.split(":")[1]

        val calendar = Calendar.getInstance()

        // Only hour, minute and second are reset: the trigger is today at that time, or tomorrow
        // when it has already passed.
        calendar[Calendar.HOUR_OF_DAY] = horaText.toInt()
        calendar[Calendar.MINUTE] = minText.toInt()
        calendar[Calendar.SECOND] = 0
        // Example: at 21:30 the computed 20:00 today is in the past, so the first trigger moves to
        // 20:00 tomorrow.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)

        val intent = Intent(this, ReceiverAlarm::class.java)
        intent.putExtra("daily", "true")
        // The request code is the concatenated text, so "20" and "00" give 2000. cancelAlarm
        // builds the same code and target class, so it finds this PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            (horaText + minText).toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP wakes the device at the wall-clock time, and the alarm then repeats every
        // INTERVAL_DAY.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.getTimeInMillis(),
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }
    private fun cancelAlarm(hora: String) {

        if (hora.split(":").size != 2) return

        val horaText = hora.split(":")[0]
        val minText = hora.split(":")[1]

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val deliver = Intent(this, ReceiverAlarm::class.java)
        deliver.putExtra("daily", "true")
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            (horaText + minText).toInt(),
            deliver,
            PendingIntent.FLAG_IMMUTABLE
        )
        // PendingIntent matching compares the request code and the intent, ignoring extras.
        // Cancelling first means the repeating alarm is scheduled only once, not stacked.
        alarmManager.cancel(pendingIntent)
    }


    /**
     * Success saves the e-mail and loads the lists. That exact credential message triggers
     * registration. Any other result shows a toast with the reason.
     */
    fun responseOfLogin(obj: Any?){
        spinner.setDialog(false)
        if (Session.userID != null){
            val sharePref = SharePref()
            sharePref.setShare("mail",username.text.toString(),this)
            spinner.setDialog(true)
            FirebaseRepository.getListas{
                Session.listasRecompensas = it.toMutableList()
                spinner.setDialog(false)
                val intent = Intent(this@LoginActivity, ListaRecompensasActivity::class.java)
                startActivity(intent)
            }
        }else if(obj.toString() == "The supplied auth credential is incorrect, malformed or has expired."){
            // Unknown credentials: register the user and retry
            FirebaseRepository.createUser(username.text.toString(),
                password.text.toString(),
                this,
                object : OnCallBack {
                    // This re-entry passes an empty message. If registration set Session.userID,
                    // the lists load. If not, the empty text does not match the credential
                    // message, so the generic toast is shown and registration is not retried.
                    override fun onResponseOk(obj: Any?){
                        responseOfLogin("")
                    }
                    override fun onResponseError(obj: Any?){
                        Toast.makeText(this@LoginActivity, getString(R.string.nologin) + obj, Toast.LENGTH_LONG).show()
                    }
                })
        }else{
            // The toast shows the nologin text followed by the error object's text.
            Toast.makeText(this, getString(R.string.nologin) + obj, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Both methods carry an untyped payload; this screen only uses the error payload's toString.
     */
    interface OnCallBack{
        fun onResponseOk(obj: Any?)
        fun onResponseError(obj: Any?)
    }
}
