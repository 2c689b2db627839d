// Stand-in for Firebase Realtime Database (not served by any registry reachable here): a small
// in-memory tree, one per process, with children ordered by key like Firebase, thread-safe, and
// child events delivered on the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    /** The root of the tree. */
    val reference: DatabaseReference
        get() = DatabaseReference(emptyList())

    companion object {
        private val shared = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}

/** An inner node: never empty and never changed after creation, so snapshots share it. */
internal class Node(val children: SortedMap<String, Any>) {
    override fun equals(other: Any?) = other is Node && other.children == children

    override fun hashCode() = children.hashCode()
}

private val INT_KEY = Regex("-?(0|[1-9][0-9]{0,9})")

private fun String.asIntKey(): Int? = if (this != "-0" && INT_KEY.matches(this)) toIntOrNull() else null

/** Firebase's key order: 32-bit integer keys first, by value, then the others as strings. */
internal val KEY_ORDER = Comparator<String> { a, b ->
    val x = a.asIntKey()
    val y = b.asIntKey()
    when {
        x != null && y != null -> x.compareTo(y)
        x != null -> -1
        y != null -> 1
        else -> a.compareTo(b)
    }
}

internal fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

internal fun nodeOf(children: TreeMap<String, Any>): Node? =
    if (children.isEmpty()) null else Node(Collections.unmodifiableSortedMap(children))

/** The value at [path] under [data]: null (absent), a leaf, or a [Node]. */
internal fun at(data: Any?, path: List<String>): Any? {
    var current = data
    for (key in path) current = (current as? Node)?.children?.get(key) ?: return null
    return current
}

/** The process-wide tree. Writes replace the nodes along the path instead of changing them. */
internal object MemoryTree {
    private class Registration(val path: List<String>, val listener: ChildEventListener) {
        @Volatile
        var active = true
    }

    private var root: Any? = null
    private val registrations = ArrayList<Registration>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Synchronized
    fun read(path: List<String>): Any? = at(root, path)

    @Synchronized
    fun write(path: List<String>, value: Any?) {
        val old = root
        root = put(old, path, 0, normalize(value))
        for (r in registrations) {
            if (startsWith(path, r.path) || startsWith(r.path, path)) {
                report(r, at(old, r.path), at(root, r.path))
            }
        }
    }

    @Synchronized
    fun listen(path: List<String>, listener: ChildEventListener) {
        val r = Registration(path, listener)
        registrations.add(r)
        report(r, null, at(root, path))
    }

    @Synchronized
    fun unlisten(path: List<String>, listener: ChildEventListener) {
        val gone = registrations.filter { it.path == path && it.listener === listener }
        for (r in gone) r.active = false
        registrations.removeAll(gone)
    }

    private fun startsWith(path: List<String>, prefix: List<String>) =
        path.size >= prefix.size && path.subList(0, prefix.size) == prefix

    private fun put(current: Any?, path: List<String>, i: Int, value: Any?): Any? {
        if (i == path.size) return value
        val children = TreeMap<String, Any>(KEY_ORDER)
        if (current is Node) children.putAll(current.children)
        val child = put(children[path[i]], path, i + 1, value)
        if (child == null) children.remove(path[i]) else children[path[i]] = child
        return nodeOf(children)
    }

    private fun normalize(value: Any?): Any? {
        if (value == null) return null
        return when (value) {
            is String, is Boolean, is Long, is Double -> value
            is Float -> value.toDouble()
            is Number -> value.toLong()
            is Map<*, *> -> {
                val children = TreeMap<String, Any>(KEY_ORDER)
                for ((k, v) in value) normalize(v)?.let { children[k.toString()] = it }
                nodeOf(children)
            }
            else -> throw IllegalArgumentException("Unsupported value type: ${value.javaClass.name}")
        }
    }

    /** Posts one event per direct child that differs between [before] and [after]. */
    private fun report(r: Registration, before: Any?, after: Any?) {
        val oldChildren = (before as? Node)?.children ?: emptyMap<String, Any>()
        val newChildren = (after as? Node)?.children ?: return reportRemoved(r, oldChildren)
        reportRemoved(r, oldChildren.filterKeys { it !in newChildren })
        for ((key, value) in newChildren) {
            val head = newChildren.headMap(key)
            val previous = if (head.isEmpty()) null else head.lastKey()
            val was = oldChildren[key]
            if (was == null) {
                post(r) { onChildAdded(DataSnapshot(key, value), previous) }
            } else if (was != value) {
                post(r) { onChildChanged(DataSnapshot(key, value), previous) }
            }
        }
    }

    private fun reportRemoved(r: Registration, removed: Map<String, Any>) {
        for ((key, value) in removed) post(r) { onChildRemoved(DataSnapshot(key, value)) }
    }

    private fun post(r: Registration, event: ChildEventListener.() -> Unit) {
        mainHandler.post { if (r.active) r.listener.event() }
    }
}
