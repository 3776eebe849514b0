/*
 * Runs both loaders against AdServerStub on the main dispatcher, printing each suspend result and
 * each listener event, then builds a retail media binder and prints its asset names.
 */
package com.yandex.ads

import android.os.Looper
import android.widget.TextView
import com.yandex.ads.ctv.banner.*
import com.yandex.ads.ctv.showcase.*
import com.yandex.mobile.ads.retailmedia.RetailMediaAdViewBinder
import kotlinx.coroutines.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import stubs.AdServerStub

/** The library's example, run by Robolectric's runner: mvn -q test -Dtest=AdsExample */
@RunWith(RobolectricTestRunner::class)
class AdsExample : CoreCtvBannerAdLoadListener, CoreCtvShowcaseAdLoadListener {
    override fun onAdLoaded(ad: CoreCtvBannerAd) = println("listener: $ad")
    override fun onAdFailedToLoad(error: CoreCtvBannerAdLoadError) = println("listener: $error")
    override fun onAdLoaded(ad: CoreCtvShowcaseAd) = println("listener: $ad")
    override fun onAdFailedToLoad(error: CoreCtvShowcaseAdLoadError) = println("listener: $error")

    @Test
    fun run() {
        val server = AdServerStub.start()
        val context = getApplication()
        val banner = CoreCtvBannerAdLoader(context)
        val showcase = CoreCtvShowcaseAdLoader(context)
        val bannerSize = CoreCtvBannerAdSize(1920, 1080)
        val showcaseSize = CoreCtvShowcaseAdSize(1280, 720)
        // Coroutines launched here wait in the main looper's queue until the loop below idles it.
        val main = CoroutineScope(Dispatchers.Main)
        main.launch { println(banner.loadAd(CoreCtvBannerAdRequestData("demo-banner"), bannerSize)) }
        // An empty ad unit id makes the server answer error code 2, so this prints a failure.
        main.launch { println(banner.loadAd(CoreCtvBannerAdRequestData(""), bannerSize)) }
        main.launch { println(showcase.loadAd(CoreCtvShowcaseAdRequestData("demo-showcase"), showcaseSize)) }
        // Listener loads deliver through the callbacks above on the main thread.
        banner.loadAd(CoreCtvBannerAdRequestData("demo-banner-2"), bannerSize, this)
        showcase.loadAd(CoreCtvShowcaseAdRequestData("demo-showcase-2"), showcaseSize, this)
        // Robolectric's main looper runs queued work only when idled, so this loop of at least two
        // seconds lets the launched coroutines start and the posted results arrive.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val binder = RetailMediaAdViewBinder.Builder(TextView(context))
            .setTitleView(TextView(context)).setBodyView(TextView(context)).build()
        println("binder views: ${binder.assetViews.keys}")
        // A delay of 0 closes the stub server at once.
        server.stop(0)
    }
}
