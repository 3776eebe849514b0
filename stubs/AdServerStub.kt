// Plain stand-in for the ad server (an ad service, not rebuilt here): an HTTP server on 127.0.0.1 that answers
// an ad for the asked ad unit id and size, or an error for an empty one. start() points "ads.server.url" at it.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONObject

object AdServerStub {
    fun start(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ad") { exchange ->
            val query = exchange.requestURI.rawQuery.split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            val id = query["ad_unit_id"].orEmpty()
            val answer = if (id.isEmpty()) {
                JSONObject().put("error", JSONObject().put("code", 2).put("description", "Ad unit id is empty"))
            } else {
                JSONObject().put("ad_unit_id", id).put("width", query["width"]!!.toInt())
                    .put("height", query["height"]!!.toInt()).put("markup", "<div>Ad of $id for ${query["app"]}</div>")
            }
            val bytes = answer.toString().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
        System.setProperty("ads.server.url", "http://127.0.0.1:${address.port}")
    }
}
