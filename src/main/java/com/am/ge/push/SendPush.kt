/*
 * Sends a title and body to all devices on a background thread. It builds a JSON object, decrypts
 * the server key from Constants.kcrip and passes both to PushNotificationSubmit. Any exception is
 * only printed.
 */
package com.am.ge.push

import com.am.ge.contantes.Constants
import com.am.ge.utils.MyEncryption
import org.json.JSONObject

object SendPush {

    fun sendPublicPush(title: String?, body: String?){
        Thread(Runnable {
            try {

                var mJNotify = JSONObject()
                mJNotify.put("TITLE", title)
                mJNotify.put("BODY", body)

                var serverKey = MyEncryption.getDefault("Key", "Salt", ByteArray(16)).decryptOrNull(Constants.kcrip)
                var mMessage = PushNotificationSubmit(serverKey)
                mMessage.setNotify(mJNotify)
                mMessage.sendToAllDevices()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()

    }
}
