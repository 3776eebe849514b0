package com.yandex.ads.ctv.showcase

/**
 * Result of loading a showcase ad.
 */
sealed class CoreCtvShowcaseAdLoadResult {
    data class Success(val ad: CoreCtvShowcaseAd) : CoreCtvShowcaseAdLoadResult()

    /**
     * A cancelled load also ends here, with code -1.
     */
    data class Failure(val error: CoreCtvShowcaseAdLoadError) : CoreCtvShowcaseAdLoadResult()
}
