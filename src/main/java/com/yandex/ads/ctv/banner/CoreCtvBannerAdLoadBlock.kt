package com.yandex.ads.ctv.banner

import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import yads.eo3
import yads.i70
import yads.j70
import yads.k70
import yads.no3
import yads.qo3
import yads.ro3

/**
 * Loads through [loader], keeping the continuation in its j while it waits.
 */
internal suspend fun loadBannerBlock(loader: no3, requestData: qo3, adSize: ro3): i70 =
    suspendCancellableCoroutine { continuation ->
        loader.j.add(continuation)
        // Its callback runs later on the main thread, posted by the request.
        loader.a(requestData, adSize) {
            // Removed before resuming, so j holds only loads that are still waiting.
            loader.j.remove(continuation)
            // Ignored if the coroutine was already cancelled.
            continuation.resume(it)
        }
    }

/**
 * A callback that tells [listener] how the load ended.
 */
internal fun CoreCtvBannerAdLoader.adLoadCallback(listener: CoreCtvBannerAdLoadListener): (i70) -> Unit = {
    when (it) {
        is k70 -> listener.onAdLoaded(CoreInternalCtvConverter().wrapAd(it.a as eo3))
        is j70 -> listener.onAdFailedToLoad(CtvBannerTypesConverter().toCoreLoadError(it.a))
    }
}
