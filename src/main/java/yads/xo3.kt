package yads

import android.content.Context
import android.os.Handler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * CTV showcase loader: what a gk5 needs (b, c, e, a) and d, the requests in flight.
 */
class xo3(context: Context, val b: do6) {
    /**
     * Results are posted to the main thread.
     */
    val a = Handler(context.mainLooper)
    val c: ExecutorService = Executors.newCachedThreadPool()
    val d: MutableList<gk5> = CopyOnWriteArrayList()
    /**
     * Passed to each gk5 so that an ended request leaves d.
     */
    val e: (gk5) -> Unit = { d.remove(it) }
}
