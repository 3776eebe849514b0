package com.yandex.ads.ctv.showcase

/**
 * Hears on the main thread how loading a showcase ad ended.
 */
interface CoreCtvShowcaseAdLoadListener {
    fun onAdLoaded(ad: CoreCtvShowcaseAd)

    /**
     * Code 0 means the server was unreachable; -1 means loading was cancelled.
     */
    fun onAdFailedToLoad(error: CoreCtvShowcaseAdLoadError)
}
