package yads

/**
 * Loaded CTV showcase ad as the server answered it: a = ad unit id, b = width, c = height, d = markup.
 */
class po3(val a: String, val b: Int, val c: Int, val d: String)
