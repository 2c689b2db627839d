/*
 * Exercises FirebaseRepository against the Firebase database used in tests. It covers messages
 * written to the test or production node as setAmbiente chooses, the presence nodes under "templo"
 * written by liveData, and what removeliveData leaves behind. Listeners registered through
 * liveData and liveDataMensajes report child entries to a Callback, which recorder collects into a
 * list. Each test resets the shared app state first and detaches the listeners afterwards.
 */
package com.am.ge

import com.am.ge.repository.FirebaseRepository
import com.am.ge.utils.Session
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseRepositoryTest {

    @Before
    fun setUp() = resetAppState()

    // The repository's listeners are process-wide: detach them so no later test feeds them.
    @After
    fun tearDown() = FirebaseRepository.removeliveData()

    private fun recorder(into: MutableList<String>) = object : FirebaseRepository.Callback {
        override fun callback(child: String) { into.add(child) }
    }

    /**
     * getMensajes answers through a callback, so the main looper is drained before the value is
     * read; if it never calls back, the result stays null.
     */
    private fun mensajes(): List<String>? {
        var read: List<String>? = null
        FirebaseRepository.getMensajes { read = it }
        idleMain()
        return read
    }

    @Test
    fun messagesAreStoredReadAndReportedOnTheChosenNode() {
        val live = ArrayList<String>()
        FirebaseRepository.liveDataMensajes(recorder(live))
        FirebaseRepository.setMensajes("hola")
        // setAmbiente(true) switches writes to NodoPro, so "pro" lands there and the read below
        // finds only it.
        FirebaseRepository.setAmbiente(true)
        FirebaseRepository.setMensajes("pro")
        val pro = FirebaseDatabase.getInstance().reference.child("MyRewards/NodoPro/mensajes").get().result
        assertEquals(listOf("pro"), pro.children.map { it.value })

        FirebaseRepository.setAmbiente(false)
        assertEquals(listOf("hola"), mensajes())
        // The live listener reported one entry, "hola", and nothing for the message written while
        // NodoPro was chosen.
        assertEquals(listOf("hola"), live)

        // getExistUser is only run to completion here; neither callback's outcome is asserted.
        val login = Robolectric.buildActivity(LoginActivity::class.java).get()
        FirebaseRepository.getExistUser("ana@example.com", "secreto", login, object : LoginActivity.OnCallBack {
            override fun onResponseOk(obj: Any?) {}
            override fun onResponseError(obj: Any?) {}
        })
    }

    @Test
    fun presenceNodesAreReportedThenRemovedOrMarkedAnonimo() {
        // Session.GUI is appended to each presence key, so "g" yields the keys 1g to 6g.
        Session.GUI = "g"
        val events = ArrayList<String>()
        FirebaseRepository.liveData(recorder(events))
        idleMain()
        val templo = FirebaseDatabase.getInstance().reference.child("MyRewards/NodoTest/templo")
        val written = (templo.get().result.value as Map<*, *>).keys
        assertTrue(written.containsAll(listOf("1g", "2g", "3g", "4g", "5g", "6g")))
        // The callback reports each added child as "+" plus its key, so every written key must
        // appear exactly once among the events.
        assertEquals(written.map { "+$it" }.sorted(), events.sorted())

        FirebaseRepository.removeliveData()
        idleMain()
        // After removal only 4g and 5g remain, each set to "Anonimo"; the other keys are deleted.
        assertEquals(mapOf("4g" to "Anonimo", "5g" to "Anonimo"), templo.get().result.value)
        // No events arrive after the listeners are detached, so the count still equals the number
        // of keys written.
        assertEquals(written.size, events.size)
    }
}
