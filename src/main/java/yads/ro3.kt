package yads

/**
 * Internal ad size: a = width, b = height.
 */
class ro3(val a: Int, val b: Int)
