/*
 * Tests PushNotificationSubmit and SendPush on the plain JVM, pointing them through the "fcm.url"
 * system property at an HTTP endpoint run by the test. Standard output and error are captured
 * before each test and restored afterwards. main prints its reply to output, and a failed send
 * from sendPublicPush shows up later on error.
 */
package com.am.ge

import com.am.ge.push.PushNotificationSubmit
import com.am.ge.push.SendPush
import com.google.firebase.messaging.fcm.FcmEndpoint
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.InetSocketAddress

/** A plain Java program: no Android needed, so no Robolectric. */
class PushNotificationSubmitTest {
    private val out = ByteArrayOutputStream()
    private val err = ByteArrayOutputStream()
    /**
     * Kept so that restore can put the real streams back after each test.
     */
    private val stdout = System.out
    private val stderr = System.err

    @Before
    fun capture() {
        System.setOut(PrintStream(out, true))
        System.setErr(PrintStream(err, true))
    }

    @After
    fun restore() {
        System.setOut(stdout)
        System.setErr(stderr)
        // Cleared so that no later test posts to an endpoint that has already stopped.
        System.clearProperty("fcm.url")
    }

    @Test
    fun mainPrintsTheReplyAndSendPublicPushIsRefusedWithoutKey() {
        val endpoint = FcmEndpoint.start()
        try {
            System.setProperty("fcm.url", endpoint.url)
            PushNotificationSubmit.main(arrayOf())
            // main's whole output must be one JSON reply with a numeric message_id.
            assertTrue(out.toString(), Regex("""\{"message_id":\d+}""").matches(out.toString().trim()))

            // MyEncryption decodes nothing here, so the key sent is "null" and the endpoint refuses it.
            SendPush.sendPublicPush("Titulo", "Cuerpo")
            // sendPublicPush returns before its request ends, so error output is polled up to 100
            // times, 50 ms apart.
            for (i in 1..100) if (!err.toString().contains("401")) Thread.sleep(50)
            assertTrue(err.toString(), err.toString().contains("HTTP response code: 401"))
        } finally {
            endpoint.stop()
        }
    }

    @Test
    fun bodyNamesTheTopicTheDevicesOrNoTarget() {
        val sent = ArrayList<Pair<String, JSONObject>>()
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            sent.add(exchange.requestHeaders.getFirst("Authorization") to JSONObject(exchange.requestBody.readBytes().decodeToString()))
            // A length of -1 sends a response with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            System.setProperty("fcm.url", "http://127.0.0.1:${server.address.port}/")
            val push = PushNotificationSubmit("k1")
            push.setNotify(JSONObject().put("TITLE", "t"))
            push.setData(JSONObject().put("texto", "x"))
            push.setTopic("news")
            push.sendToAllDevices()
            push.sendToDevices(listOf("d1", "d2"))
            push.sendToDevices(emptyList())
        } finally {
            server.stop(0)
        }
        // Each request carries the constructor's key as "key=" plus the key.
        assertEquals(listOf("key=k1", "key=k1", "key=k1"), sent.map { it.first })
        // Destructuring throws unless at least three requests arrived, one for each send call.
        val (topic, devices, none) = sent.map { it.second }
        // The topic goes in "to" as "/topics/" plus its name, and org.json escapes the slashes
        // when it prints.
        assertEquals("""{"notification":{"TITLE":"t"},"data":{"texto":"x"},"to":"\/topics\/news"}""", topic.toString())
        assertEquals(listOf("d1", "d2"), devices.getJSONArray("registration_ids").let { a -> List(a.length()) { a.getString(it) } })
        assertFalse(devices.has("to"))
        // An empty device list names no target at all.
        assertFalse(none.has("to") || none.has("registration_ids"))
    }
}
