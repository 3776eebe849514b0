package com.yandex.ads.ctv.banner

/**
 * Result of loading a banner ad.
 */
sealed class CoreCtvBannerAdLoadResult {
    /**
     * Width and height come from the server's answer, not the request.
     */
    data class Success(val ad: CoreCtvBannerAd) : CoreCtvBannerAdLoadResult()

    data class Failure(val error: CoreCtvBannerAdLoadError) : CoreCtvBannerAdLoadResult()
}
