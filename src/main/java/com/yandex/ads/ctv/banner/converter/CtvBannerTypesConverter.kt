/*
 * Maps the public banner request and size to the internal qo3 and ro3, and an internal m4 error
 * back to the public error, field by field.
 */
package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoadError
import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize

import yads.m4
import yads.qo3
import yads.ro3

/**
 * Converts the public banner types to the internal ones and back.
 */
class CtvBannerTypesConverter {
    fun toInternalRequest(request: CoreCtvBannerAdRequestData) = qo3(request.adUnitId)

    fun toInternalSize(size: CoreCtvBannerAdSize) = ro3(size.width, size.height)

    /**
     * a becomes code and b becomes description.
     */
    fun toCoreLoadError(error: m4) = CoreCtvBannerAdLoadError(error.a, error.b)
}
