package yads

/**
 * What a request hands to its callback: k70 or j70.
 */
sealed class i70

/**
 * Loaded: a = eo3 or po3.
 */
class k70(val a: Any) : i70()

/**
 * Not loaded: a = the error.
 */
class j70(val a: m4) : i70()
