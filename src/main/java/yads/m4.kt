package yads

/**
 * Ad load error: a = code, b = description.
 */
class m4(val a: Int, val b: String)
