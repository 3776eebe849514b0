/*
 * Maps the public showcase request and size to the internal qo3 and ro3, and an internal m4 error
 * back to the public error; each field carries over unchanged, with no checks.
 */
package com.yandex.ads.ctv.showcase.converter

import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoadError
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdRequestData
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdSize

import yads.m4
import yads.qo3
import yads.ro3

/**
 * Converts the public showcase types to the internal ones and back.
 */
class CtvShowcaseTypesConverter {
    fun toInternalRequest(request: CoreCtvShowcaseAdRequestData) = qo3(request.adUnitId)

    fun toInternalSize(size: CoreCtvShowcaseAdSize) = ro3(size.width, size.height)

    fun toCoreLoadError(error: m4) = CoreCtvShowcaseAdLoadError(error.a, error.b)
}
