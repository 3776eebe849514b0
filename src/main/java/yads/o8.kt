package yads

/**
 * Reasons to end a request early: a = error code, b = description.
 */
enum class o8(val a: Int, val b: String) {
    /**
     * The code and text a cancelled load reports, for example through gk5.a.
     */
    x(-1, "Ad loading was cancelled"),
}
