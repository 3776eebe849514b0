package com.yandex.ads.ctv.banner

/**
 * Hears on the main thread how loading a banner ad ended.
 */
interface CoreCtvBannerAdLoadListener {
    fun onAdLoaded(ad: CoreCtvBannerAd)

    /**
     * Code 0 means the server could not be reached.
     */
    fun onAdFailedToLoad(error: CoreCtvBannerAdLoadError)
}
