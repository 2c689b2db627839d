// Stand-in for Firebase Realtime Database snapshots and listeners (not served by any registry
// reachable here): immutable views of the in-memory tree of FirebaseDatabase.kt.
package com.google.firebase.database

class DataSnapshot internal constructor(val key: String?, private val data: Any?) {
    /** A leaf value, a fresh Map for a node, or null when absent. */
    val value: Any?
        get() = plain(data)

    val children: Iterable<DataSnapshot>
        get() = (data as? Node)?.children?.map { DataSnapshot(it.key, it.value) } ?: emptyList()

    fun hasChildren(): Boolean = data is Node

    /** An empty snapshot when nothing is at [path]. */
    fun child(path: String): DataSnapshot {
        val segments = splitPath(path)
        return DataSnapshot(segments.lastOrNull() ?: key, at(data, segments))
    }

    private fun plain(d: Any?): Any? =
        if (d is Node) d.children.mapValuesTo(LinkedHashMap<String, Any?>()) { plain(it.value) } else d
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)

    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)

    fun onChildRemoved(snapshot: DataSnapshot)

    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val code: Int, val message: String) {
    override fun toString() = "DatabaseError: $message"
}
