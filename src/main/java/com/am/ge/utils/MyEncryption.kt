// The app's MyEncryption helper, used by SendPush to get the FCM server key from Constants.kcrip.
// The project's rule forbids decoding strings the code hides from readers;
// so it answers null and SendPush sends with no key. No working decoder is written here.
package com.am.ge.utils

/**
 * The constructor is private, so instances come only from getDefault.
 */
class MyEncryption private constructor() {
    /** Always null: nothing is decoded. */
    @Suppress("UNUSED_PARAMETER")
    fun decryptOrNull(data: String): String? = null

    /**
     * getDefault ignores key, salt and iv; each call returns a new instance whose decryptOrNull
     * answers null.
     */
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getDefault(key: String, salt: String, iv: ByteArray): MyEncryption = MyEncryption()
    }
}
