// Stand-in for the Firebase Realtime Database Kotlin extension (not served by any registry
// reachable here): Firebase.database on the real com.google.firebase.ktx.Firebase object.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
