package com.yandex.ads.ctv.banner

/**
 * Size of the banner ad, in pixels.
 */
data class CoreCtvBannerAdSize(val width: Int, val height: Int)
