package com.yandex.ads.ctv.showcase

/**
 * A loaded showcase ad: its ad unit id, size and markup.
 */
data class CoreCtvShowcaseAd(val adUnitId: String, val width: Int, val height: Int, val markup: String)
