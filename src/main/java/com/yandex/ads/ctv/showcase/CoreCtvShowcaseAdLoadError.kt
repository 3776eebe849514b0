package com.yandex.ads.ctv.showcase

/**
 * Why the showcase ad was not loaded.
 */
data class CoreCtvShowcaseAdLoadError(val code: Int, val description: String)
