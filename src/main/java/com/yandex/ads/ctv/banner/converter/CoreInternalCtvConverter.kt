package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.CoreCtvBannerAd

import yads.eo3

/**
 * Makes the public banner from the internal one.
 */
class CoreInternalCtvConverter {
    /**
     * Copies by position: a id, b width, c height, d markup.
     */
    fun wrapAd(ad: eo3) = CoreCtvBannerAd(ad.a, ad.b, ad.c, ad.d)
}
