package com.yandex.ads.ctv.showcase

import com.yandex.ads.ctv.showcase.converter.CoreInternalCtvShowcaseConverter
import com.yandex.ads.ctv.showcase.converter.CtvShowcaseTypesConverter

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import yads.gk5
import yads.i70
import yads.j70
import yads.k70
import yads.po3
import yads.qo3
import yads.ro3
import yads.xo3

/**
 * Loads through [loader], with the request registered in its d so that cancelLoading() reaches it.
 */
internal suspend fun loadShowcaseBlock(loader: xo3, requestData: qo3, adSize: ro3): i70 =
    suspendCancellableCoroutine { continuation ->
        val request = gk5(loader.b, loader.c, requestData, adSize, loader.e, loader.a)
        // Registered before starting; loader.e takes it out of d once it ends.
        loader.d.add(request)
        // Set before b() so no result is missed; a cancel through a(o8) also resumes it, as a -1
        // failure.
        request.f?.h = { continuation.resume(it) }
        request.b()
    }

/**
 * A callback that tells [listener] how the load ended.
 */
internal fun CoreCtvShowcaseAdLoader.showcaseAdLoadCallback(listener: CoreCtvShowcaseAdLoadListener): (i70) -> Unit = {
    when (it) {
        is k70 -> listener.onAdLoaded(CoreInternalCtvShowcaseConverter().wrapAd(it.a as po3))
        is j70 -> listener.onAdFailedToLoad(CtvShowcaseTypesConverter().toCoreLoadError(it.a))
    }
}
