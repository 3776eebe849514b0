/*
 * Loads CTV banner ads by converting the public request and size types to internal ones and
 * passing them to one internal loader built from the context. The suspending loadAd runs the load
 * on the main dispatcher and maps the outcome to Success or Failure. The listener overload hands a
 * wrapped callback straight to the loader. cancelLoading works on two collections held by that
 * loader, cancelling entries in each and then clearing it.
 */
package com.yandex.ads.ctv.banner

import android.content.Context

import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import yads.do6
import yads.j70
import yads.k70
import yads.no3
import yads.eo3

/**
 * CTV баннерный контроллер для загрузки баннера.
 */
class CoreCtvBannerAdLoader(
    context: Context,
) {
    private val internalLoader: no3 = no3(context, do6(context))
    private val converter = CoreInternalCtvConverter()
    private val typesConverter = CtvBannerTypesConverter()

    fun cancelLoading() {
        // Both loops iterate over toList snapshots, so changes made to j or i during cancellation
        // don't disturb iteration, and entries that are no longer active are skipped.
        for (continuation in internalLoader.j.toList()) {
            if (continuation.isActive) {
                continuation.cancel()
            }
        }
        internalLoader.j.clear()
        for (request in internalLoader.i.toList()) {
            request.c()
        }
        internalLoader.i.clear()
    }

    suspend fun loadAd(
        adRequest: CoreCtvBannerAdRequestData,
        adSize: CoreCtvBannerAdSize
    ): CoreCtvBannerAdLoadResult {
        val convertedRequestData = typesConverter.toInternalRequest(adRequest)
        val convertedAdSize = typesConverter.toInternalSize(adSize)
        // Main.immediate runs the block without redispatching when the caller is already on the
        // main thread, while the conversions above run on the caller's dispatcher.
        return withContext(Dispatchers.Main.immediate) {
            loadBannerBlock(
                loader = internalLoader,
                requestData = convertedRequestData,
                adSize = convertedAdSize
            )
        }.let { result ->
            when (result) {
                is k70 -> {
                    CoreCtvBannerAdLoadResult.Success(converter.wrapAd(result.a as eo3))
                }

                is j70 -> {
                    CoreCtvBannerAdLoadResult.Failure(typesConverter.toCoreLoadError(result.a))
                }
            }
        }
    }

    fun loadAd(
        adRequest: CoreCtvBannerAdRequestData,
        adSize: CoreCtvBannerAdSize,
        listener: CoreCtvBannerAdLoadListener
    ) {
        val convertedRequestData = typesConverter.toInternalRequest(adRequest)
        val convertedAdSize = typesConverter.toInternalSize(adSize)
        internalLoader.a(convertedRequestData, convertedAdSize, adLoadCallback(listener))
    }
}
