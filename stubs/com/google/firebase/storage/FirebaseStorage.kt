// Stand-in for Firebase Storage (not served by any registry reachable here): objects are read
// from a local folder, the system property "firebase.storage.dir" (default
// <java.io.tmpdir>/firebase-storage), at the object's path, e.g. recompensas/<key>.jpg.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Executors

class FirebaseStorage private constructor() {
    /** The root of the bucket. */
    val reference: StorageReference
        get() = StorageReference(emptyList())

    companion object {
        private val shared = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}

class StorageReference internal constructor(private val segments: List<String>) {
    fun child(pathString: String): StorageReference =
        StorageReference(segments + pathString.split('/').filter { it.isNotEmpty() })

    /** Fails when the object is missing or larger than [maxDownloadSizeBytes]. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val source = TaskCompletionSource<ByteArray>()
        reader.execute {
            try {
                source.setResult(read(maxDownloadSizeBytes))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun read(maxBytes: Long): ByteArray {
        val base = System.getProperty("firebase.storage.dir")
            ?: File(System.getProperty("java.io.tmpdir"), "firebase-storage").path
        val file = File(base, segments.joinToString(File.separator))
        // These are plain Java exceptions; Firebase fails with StorageException, e.g.
        // ERROR_OBJECT_NOT_FOUND.
        if (segments.isEmpty() || !file.isFile) {
            throw FileNotFoundException("Object does not exist at location: ${segments.joinToString("/")}")
        }
        if (file.length() > maxBytes) {
            throw IOException("The maximum allowed buffer size was exceeded.")
        }
        return file.readBytes()
    }

    private companion object {
        val reader = Executors.newSingleThreadExecutor { r -> Thread(r, "storage-stand-in").apply { isDaemon = true } }
    }
}
