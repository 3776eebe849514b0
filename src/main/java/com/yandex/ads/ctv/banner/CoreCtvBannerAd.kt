package com.yandex.ads.ctv.banner

/**
 * A loaded banner ad: its ad unit id, size and markup.
 */
data class CoreCtvBannerAd(val adUnitId: String, val width: Int, val height: Int, val markup: String)
