package yads

import android.content.Context
import android.os.Handler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CancellableContinuation

/**
 * CTV banner loader: i = requests in flight, j = continuations of suspended loads.
 */
class no3(context: Context, private val b: do6) {
    val i: MutableList<gk5> = CopyOnWriteArrayList()
    val j: MutableList<CancellableContinuation<i70>> = CopyOnWriteArrayList()
    private val c = Executors.newCachedThreadPool()
    private val d = Handler(context.mainLooper)

    /**
     * Starts a request that hands its result to h on the main thread.
     */
    fun a(r: qo3, s: ro3, h: (i70) -> Unit) {
        // Ended requests remove themselves from i; results come back through handler d on the main
        // looper.
        val q = gk5(b, c, r, s, { i.remove(it) }, d, ::eo3)
        i.add(q)
        // Set before b() so the result has somewhere to go.
        q.f?.h = h
        q.b()
    }
}
