package yads

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Client of the ad server, whose address is the system property "ads.server.url".
 */
class do6(context: Context) {
    private val b = context.packageName

    /**
     * Asks the server for an ad and returns its answer; throws when the server can't be reached.
     */
    fun a(r: qo3, s: ro3): JSONObject {
        // The id and package are URL-encoded ("a b" becomes "a+b"); sizes are plain ints.
        val q = "ad_unit_id=${URLEncoder.encode(r.a, "UTF-8")}&width=${s.a}&height=${s.b}" +
            "&app=${URLEncoder.encode(b, "UTF-8")}"
        val c = URL("${System.getProperty("ads.server.url")}/ad?$q").openConnection() as HttpURLConnection
        try {
            // An HTTP error status throws here; a 200 body may still hold an error.
            return JSONObject(c.inputStream.bufferedReader().use { it.readText() })
        } finally {
            c.disconnect()
        }
    }
}
