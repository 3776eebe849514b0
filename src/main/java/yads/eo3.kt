package yads

/**
 * Loaded CTV banner as the server answered it: a = ad unit id, b = width, c = height, d = markup.
 */
class eo3(val a: String, val b: Int, val c: Int, val d: String)
