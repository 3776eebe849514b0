package com.yandex.ads.ctv.banner

/**
 * Why the banner ad was not loaded.
 */
data class CoreCtvBannerAdLoadError(val code: Int, val description: String)
