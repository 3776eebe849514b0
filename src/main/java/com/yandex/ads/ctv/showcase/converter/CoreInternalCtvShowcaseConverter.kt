package com.yandex.ads.ctv.showcase.converter

import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAd

import yads.po3

/**
 * Makes the public showcase ad from the internal one.
 */
class CoreInternalCtvShowcaseConverter {
    /**
     * Copies by position: a id, b width, c height, d markup.
     */
    fun wrapAd(ad: po3) = CoreCtvShowcaseAd(ad.a, ad.b, ad.c, ad.d)
}
