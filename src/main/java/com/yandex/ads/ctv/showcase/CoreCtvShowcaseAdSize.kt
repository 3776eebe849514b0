package com.yandex.ads.ctv.showcase

/**
 * Size of the showcase ad, in pixels.
 */
data class CoreCtvShowcaseAdSize(val width: Int, val height: Int)
