// Stand-in for Firebase Realtime Database references and queries (not served by any registry
// reachable here): paths into the in-memory tree of FirebaseDatabase.kt.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Random
import java.util.TreeMap

open class Query internal constructor(
    internal val path: List<String>,
    private val orderBy: String? = null,
    private val equalTo: String? = null
) {
    fun orderByChild(path: String): Query = Query(this.path, path, equalTo)

    /** Keeps only the children whose ordered-by child (or key, with no orderByChild) is [value]. */
    fun equalTo(value: String): Query = Query(path, orderBy, value)

    /**
     * Completes at once from memory; Firebase's get() completes later, from the server or cache.
     */
    fun get(): Task<DataSnapshot> {
        val data = MemoryTree.read(path)
        val wanted = equalTo
        return Tasks.forResult(DataSnapshot(path.lastOrNull(), if (wanted == null) data else matching(data, wanted)))
    }

    private fun matching(data: Any?, wanted: String): Any? {
        val node = data as? Node ?: return null
        val kept = TreeMap<String, Any>(KEY_ORDER)
        for ((key, child) in node.children) {
            val field = if (orderBy == null) key else at(child, splitPath(orderBy))
            if (field == wanted) kept[key] = child
        }
        return nodeOf(kept)
    }
}

class DatabaseReference internal constructor(path: List<String>) : Query(path) {
    /** The last path segment; null at the root. */
    val key: String?
        get() = path.lastOrNull()

    /** [pathString] may hold several segments, e.g. "MyRewards/NodoTest". */
    fun child(pathString: String): DatabaseReference = DatabaseReference(path + splitPath(pathString))

    /** A new child whose key sorts after every key pushed before it. */
    fun push(): DatabaseReference = child(PushIds.next())

    /** Null removes the value. */
    fun setValue(value: Any?): Task<Void> {
        MemoryTree.write(path, value)
        return Tasks.forResult<Void>(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        MemoryTree.listen(path, listener)
        return listener
    }

    fun removeEventListener(listener: ChildEventListener) {
        MemoryTree.unlisten(path, listener)
    }
}

/** 20-character keys: time in milliseconds, a counter within the millisecond, random tail. */
private object PushIds {
    private const val CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    private val random = Random()
    private var lastTime = 0L
    private var counter = 0L

    @Synchronized
    fun next(): String {
        val now = System.currentTimeMillis()
        if (now > lastTime) {
            lastTime = now
            counter = 0
        } else {
            counter++
        }
        return encode(lastTime, 8) + encode(counter, 4) + encode(random.nextLong() ushr 16, 8)
    }

    private fun encode(number: Long, width: Int): String {
        val chars = CharArray(width)
        var rest = number
        for (i in width - 1 downTo 0) {
            chars[i] = CHARS[(rest % 64).toInt()]
            rest /= 64
        }
        return String(chars)
    }
}
