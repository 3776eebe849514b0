package yads

/**
 * Where a request delivers: h = the callback.
 */
class hk5 {
    /**
     * Volatile because it is set on the caller's thread and read wherever d() runs.
     */
    @Volatile
    var h: ((i70) -> Unit)? = null
}
