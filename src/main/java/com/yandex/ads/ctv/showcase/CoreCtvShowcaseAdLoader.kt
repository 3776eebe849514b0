/*
 * Loads CTV showcase ads through one internal loader built from the context, converting the public
 * request and size types before each load. The suspending loadAd runs on the main dispatcher and
 * maps the outcome to Success or Failure. The listener overload builds a request from the loader's
 * fields, registers it in the loader's d collection, attaches the callback and starts it.
 * cancelLoading passes o8.x to each request registered in d.
 */
package com.yandex.ads.ctv.showcase

import android.content.Context

import com.yandex.ads.ctv.showcase.converter.CoreInternalCtvShowcaseConverter
import com.yandex.ads.ctv.showcase.converter.CtvShowcaseTypesConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import yads.do6
import yads.gk5
import yads.j70
import yads.k70
import yads.o8
import yads.po3
import yads.xo3

/**
 * CTV контроллер для загрузки рекламы витрины.
 */
class CoreCtvShowcaseAdLoader(
    context: Context,
) {
    private val internalLoader: xo3 = xo3(context, do6(context))
    private val converter = CoreInternalCtvShowcaseConverter()
    private val typesConverter = CtvShowcaseTypesConverter()

    fun cancelLoading() {
        // This loop iterates over a toList snapshot, so requests that change d during the call
        // don't disturb iteration; unlike in the banner loader, d is not cleared here.
        for (request in internalLoader.d.toList()) {
            request.a(o8.x)
        }
    }

    suspend fun loadAd(
        adRequest: CoreCtvShowcaseAdRequestData,
        adSize: CoreCtvShowcaseAdSize
    ): CoreCtvShowcaseAdLoadResult {
        val convertedRequestData = typesConverter.toInternalRequest(adRequest)
        val convertedAdSize = typesConverter.toInternalSize(adSize)
        return withContext(Dispatchers.Main.immediate) {
            loadShowcaseBlock(
                loader = internalLoader,
                requestData = convertedRequestData,
                adSize = convertedAdSize
            )
        }.let { result ->
            when (result) {
                is k70 -> {
                    CoreCtvShowcaseAdLoadResult.Success(converter.wrapAd(result.a as po3))
                }

                is j70 -> {
                    CoreCtvShowcaseAdLoadResult.Failure(typesConverter.toCoreLoadError(result.a))
                }
            }
        }
    }

    fun loadAd(
        adRequest: CoreCtvShowcaseAdRequestData,
        adSize: CoreCtvShowcaseAdSize,
        listener: CoreCtvShowcaseAdLoadListener
    ) {
        val convertedRequestData = typesConverter.toInternalRequest(adRequest)
        val convertedAdSize = typesConverter.toInternalSize(adSize)
        val request = gk5(
            internalLoader.b,
            internalLoader.c,
            convertedRequestData,
            convertedAdSize,
            internalLoader.e,
            internalLoader.a
        )
        // The request joins d before it starts so that cancelLoading can reach it. The callback is
        // attached before b() so it is in place when the load begins, and it is not attached when
        // f is null.
        internalLoader.d.add(request)
        request.f?.h = showcaseAdLoadCallback(listener)
        request.b()
    }
}
