package yads

/**
 * Internal ad request: a = ad unit id.
 */
class qo3(val a: String)
