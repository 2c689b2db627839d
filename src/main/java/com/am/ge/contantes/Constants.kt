/*
 * Groups string constants in a companion object, so callers read them as Constants.NAME without
 * creating an instance.
 */
package com.am.ge.contantes

class Constants {

    companion object{
        val PREF = "pref"
        val KEY = "key"
        val TOKEN = "token"
        val ALARM = "alarm-"


        val kcrip = "sAPoQgwAUolkUp2PB7qYghgFPdS/rV95HsqSY7Ebevpjsvio9kvCiWFZAhlyfYkByySoKQMXqDgPC9AyC8reZ26T1xSg9c9IrjKhHE4+UNsQe9qvzAQRZrpXIT0olTb2qkZfzTEuIXSUxaA2P9fHuDQ22RHbKM/rF6t7aiG+J51DoymL3kSpMpNCW0u7Feb/C2mAET4Ht95wEgzPBvEXRw=="

    }
}
