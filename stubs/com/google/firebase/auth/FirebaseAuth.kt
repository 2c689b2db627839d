// Stand-in for Firebase Authentication (not served by any registry reachable here): e-mail and
// password accounts kept in memory for the running process, with the messages the app checks.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser internal constructor(val uid: String, val email: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuth private constructor() {
    private class Account(val password: String, val user: FirebaseUser)

    private val accounts = HashMap<String, Account>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Throws IllegalArgumentException at once for an empty e-mail or password. */
    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        checkArguments(email, password)
        val account = accounts[email.lowercase()]
        if (account == null || account.password != password) {
            // A plain Exception, not FirebaseAuthInvalidCredentialsException as in Firebase; only
            // the message matches.
            return Tasks.forException(Exception(BAD_CREDENTIAL))
        }
        currentUser = account.user
        return Tasks.forResult(AuthResult(account.user))
    }

    /** Throws IllegalArgumentException at once for an empty e-mail or password. */
    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        checkArguments(email, password)
        val id = email.lowercase()
        if (accounts.containsKey(id)) {
            // A plain Exception; Firebase gives FirebaseAuthUserCollisionException.
            return Tasks.forException(Exception(EMAIL_IN_USE))
        }
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28), email)
        accounts[id] = Account(password, user)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    private fun checkArguments(email: String, password: String) {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
    }

    companion object {
        private const val BAD_CREDENTIAL =
            "The supplied auth credential is incorrect, malformed or has expired."
        private const val EMAIL_IN_USE = "The email address is already in use by another account."

        private val shared = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
