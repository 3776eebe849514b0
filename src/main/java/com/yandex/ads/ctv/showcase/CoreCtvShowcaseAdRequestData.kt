package com.yandex.ads.ctv.showcase

/**
 * What a caller asks for: the ad unit id of the showcase ad.
 */
data class CoreCtvShowcaseAdRequestData(val adUnitId: String)
