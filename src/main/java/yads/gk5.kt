/*
 * Runs one ad request on executor l and posts its k70 or j70 result through handler p to the
 * callback in f.h. Ending it by any path nulls f and calls o, so any later result is dropped.
 */
package yads

import android.os.Handler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * An ad request: b() starts it, a(o8) ends it with that failure, c() stops it silently. Once ended, f is null.
 */
class gk5(
    private val k: do6,
    private val l: ExecutorService,
    private val m: qo3,
    private val n: ro3,
    private val o: (gk5) -> Unit,
    private val p: Handler,
    private val g: (String, Int, Int, String) -> Any = ::po3,
) {
    @Volatile
    var f: hk5? = hk5()
    private var q: Future<*>? = null

    fun b() {
        q = l.submit {
            val r = try {
                val j = k.a(m, n)
                val e = j.optJSONObject("error")
                if (e != null) {
                    j70(m4(e.getInt("code"), e.getString("description")))
                } else {
                    k70(g(j.getString("ad_unit_id"), j.getInt("width"), j.getInt("height"), j.getString("markup")))
                }
            } catch (e: Exception) {
                // Any exception, such as an unreachable server or a missing JSON key, becomes code
                // 0.
                j70(m4(0, e.toString()))
            }
            p.post { d(r) }
        }
    }

    fun a(r: o8) = d(j70(m4(r.a, r.b)))

    fun c() {
        q?.cancel(true)
        e()
    }

    private fun d(r: i70) {
        // h is read before e() clears f, so this delivery still reaches it.
        val h = f?.h
        e()
        h?.invoke(r)
    }

    private fun e() {
        f = null
        o(this)
    }
}
