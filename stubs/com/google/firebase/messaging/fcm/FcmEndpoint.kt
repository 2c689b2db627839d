// Stand-in for the FCM legacy send endpoint (fcm.googleapis.com is not reachable here): a small
// HTTP server on 127.0.0.1 that answers POST /fcm/send from the request alone, so
// PushNotificationSubmit can be run against it through the "fcm.url" system property.
package com.google.firebase.messaging.fcm

import com.am.ge.push.PushNotificationSubmit
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicLong

class FcmEndpoint private constructor(private val server: HttpServer) {
    /** http://127.0.0.1:<port>/fcm/send */
    val url: String
        get() = "http://127.0.0.1:${server.address.port}$PATH"

    fun stop() = server.stop(0)

    companion object {
        const val PATH = "/fcm/send"
        private val ids = AtomicLong(System.currentTimeMillis())

        /** Starts the server on [port] of 127.0.0.1; 0 picks any free port. */
        @JvmStatic
        fun start(port: Int = 0): FcmEndpoint {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            server.createContext(PATH) { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            server.start()
            return FcmEndpoint(server)
        }

        /** Starts the server, points "fcm.url" at it, runs PushNotificationSubmit.main, stops it. */
        @JvmStatic
        fun main(args: Array<String>) {
            val endpoint = start(0)
            try {
                System.setProperty("fcm.url", endpoint.url)
                PushNotificationSubmit.main(args)
            } finally {
                endpoint.stop()
            }
        }

        private fun handle(exchange: HttpExchange) {
            val auth = exchange.requestHeaders.getFirst("Authorization")?.trim()
            val key = auth?.removePrefix("key=")?.trim()
            // Any non-empty key other than "null" is accepted here, unlike the real FCM legacy
            // endpoint, which answers 401 to a server key it does not recognise.
            if (auth == null || !auth.startsWith("key=") || key.isNullOrEmpty() || key == "null") {
                return reply(exchange, 401, "text/plain", "Unauthorized: missing or invalid server key")
            }
            val body = try {
                JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            } catch (e: JSONException) {
                return reply(exchange, 400, "text/plain", "Invalid JSON: ${e.message}")
            }
            val to = body.optString("to", "")
            val tokens = body.optJSONArray("registration_ids")
            val reply = when {
                to.isNotEmpty() -> JSONObject().put("message_id", ids.incrementAndGet())
                // Every token counts as delivered and failure is always 0, whereas FCM marks an
                // unknown or stale token in results with an error such as NotRegistered or
                // InvalidRegistration.
                tokens != null && tokens.length() > 0 -> multicast(tokens.length())
                else -> return reply(exchange, 400, "text/plain", "Missing \"to\" or \"registration_ids\"")
            }
            reply(exchange, 200, "application/json; charset=UTF-8", reply.toString())
        }

        private fun multicast(count: Int): JSONObject {
            val results = JSONArray()
            repeat(count) { results.put(JSONObject().put("message_id", "0:${ids.incrementAndGet()}")) }
            return JSONObject()
                .put("multicast_id", ids.incrementAndGet())
                .put("success", count)
                .put("failure", 0)
                .put("results", results)
        }

        private fun reply(exchange: HttpExchange, status: Int, type: String, text: String) {
            val bytes = text.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }
}
