package com.yandex.ads.ctv.banner

/**
 * What a caller asks for: the ad unit id of the banner ad.
 */
data class CoreCtvBannerAdRequestData(val adUnitId: String)
