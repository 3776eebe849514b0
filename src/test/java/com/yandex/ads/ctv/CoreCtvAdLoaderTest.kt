/*
 * Checks both loaders end to end against a local AdServerStub: the suspend loadAd result, listener
 * delivery on the main thread, the server's error for an empty ad unit id, an unreachable server,
 * and cancelLoading. Each test pumps Robolectric's main looper, since posted results and
 * Dispatchers.Main resumptions run only when it is idled.
 */
package com.yandex.ads.ctv

import android.os.Looper
import com.yandex.ads.ctv.banner.*
import com.yandex.ads.ctv.showcase.*
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import stubs.AdServerStub

@RunWith(RobolectricTestRunner::class)
class CoreCtvAdLoaderTest : CoreCtvBannerAdLoadListener, CoreCtvShowcaseAdLoadListener {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server on a free port,
     * stopped in stopServer.
     */
    private val server = AdServerStub.start()
    private val events = mutableListOf<Any>()
    private val banner = CoreCtvBannerAdLoader(getApplication())
    private val showcase = CoreCtvShowcaseAdLoader(getApplication())
    private val bannerSize = CoreCtvBannerAdSize(1920, 1080)
    private val showcaseSize = CoreCtvShowcaseAdSize(1280, 720)
    /**
     * The code and description AdServerStub answers for an empty ad unit id.
     */
    private val emptyIdError = 2 to "Ad unit id is empty"

    override fun onAdLoaded(ad: CoreCtvBannerAd) = record(ad)
    override fun onAdFailedToLoad(error: CoreCtvBannerAdLoadError) = record(error.code to error.description)
    override fun onAdLoaded(ad: CoreCtvShowcaseAd) = record(ad)
    override fun onAdFailedToLoad(error: CoreCtvShowcaseAdLoadError) = record(error.code to error.description)

    private fun record(event: Any) {
        // Fails the test if a listener is called off the main thread.
        check(Looper.myLooper() == Looper.getMainLooper())
        events += event
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Pumps the main looper until done() holds or five seconds pass; it does not fail on timeout,
     * leaving that to the caller's assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Starts [block] on the main thread, running it up to its first suspension. */
    private fun <T> start(block: suspend () -> T) =
        CoroutineScope(Dispatchers.Main).async(start = CoroutineStart.UNDISPATCHED) { block() }

    /**
     * Once the Deferred has completed, runBlocking only unwraps its value or rethrows its
     * exception.
     */
    private fun <T> await(result: Deferred<T>): T {
        idleUntil { result.isCompleted }
        return runBlocking { result.await() }
    }

    private fun loadBanner(id: String) = await(start { banner.loadAd(CoreCtvBannerAdRequestData(id), bannerSize) })

    private fun loadShowcase(id: String) =
        await(start { showcase.loadAd(CoreCtvShowcaseAdRequestData(id), showcaseSize) })

    @Test
    fun bannerSuspendLoadReturnsTheAdOfTheAskedSize() {
        val ad = (loadBanner("R-1") as CoreCtvBannerAdLoadResult.Success).ad
        assertEquals(listOf("R-1", 1920, 1080), listOf(ad.adUnitId, ad.width, ad.height))
    }

    @Test
    fun bannerListenerHearsTheAdOnTheMainThread() {
        banner.loadAd(CoreCtvBannerAdRequestData("R-2"), bannerSize, this)
        idleUntil { events.isNotEmpty() }
        assertEquals("R-2", (events.single() as CoreCtvBannerAd).adUnitId)
    }

    @Test
    fun bannerEmptyAdUnitIdFailsWithTheServersError() {
        val error = (loadBanner("") as CoreCtvBannerAdLoadResult.Failure).error
        banner.loadAd(CoreCtvBannerAdRequestData(""), bannerSize, this)
        idleUntil { events.isNotEmpty() }
        // The suspend failure and the listener event must carry the same code 2 error.
        assertEquals(listOf(emptyIdError, emptyIdError), listOf(error.code to error.description) + events)
    }

    @Test
    fun unreachableServerGivesAFailure() {
        // The test expects the connection error to come back as a failure with code 0, not as a
        // thrown exception.
        server.stop(0)
        assertEquals(0, (loadBanner("R-1") as CoreCtvBannerAdLoadResult.Failure).error.code)
    }

    @Test
    fun bannerCancelLoadingCancelsLoadsAndDeliversNothing() {
        // Starting undispatched lets loadAd reach its suspension before cancelLoading runs, so the
        // load is already in flight when cancelled.
        val result = start { banner.loadAd(CoreCtvBannerAdRequestData("R-1"), bannerSize) }
        banner.loadAd(CoreCtvBannerAdRequestData("R-1"), bannerSize, this)
        banner.cancelLoading()
        // The pause gives the background request time to finish, so any result it still posts
        // would be caught by the idling below.
        Thread.sleep(300)
        idleUntil { result.isCompleted }
        Assert.assertTrue(result.isCancelled)
        assertEquals(emptyList<Any>(), events)
    }

    @Test
    fun showcaseSuspendLoadReturnsTheAd() {
        val ad = (loadShowcase("S-1") as CoreCtvShowcaseAdLoadResult.Success).ad
        assertEquals(listOf("S-1", 1280, 720), listOf(ad.adUnitId, ad.width, ad.height))
    }

    @Test
    fun showcaseListenerHearsTheAdOnTheMainThread() {
        showcase.loadAd(CoreCtvShowcaseAdRequestData("S-2"), showcaseSize, this)
        idleUntil { events.isNotEmpty() }
        assertEquals("S-2", (events.single() as CoreCtvShowcaseAd).adUnitId)
    }

    @Test
    fun showcaseEmptyAdUnitIdFailsWithTheServersError() {
        val error = (loadShowcase("") as CoreCtvShowcaseAdLoadResult.Failure).error
        showcase.loadAd(CoreCtvShowcaseAdRequestData(""), showcaseSize, this)
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(emptyIdError, emptyIdError), listOf(error.code to error.description) + events)
    }

    @Test
    fun showcaseCancelLoadingEndsLoadsWithOneCancelledFailure() {
        val result = start { showcase.loadAd(CoreCtvShowcaseAdRequestData("S-1"), showcaseSize) }
        showcase.loadAd(CoreCtvShowcaseAdRequestData("S-1"), showcaseSize, this)
        showcase.cancelLoading()
        // Unlike the banner case, the suspend load is expected to complete with a Failure rather
        // than be cancelled.
        val error = (await(result) as CoreCtvShowcaseAdLoadResult.Failure).error
        // The sleep and extra idle catch any late second delivery, which would make the list
        // longer than two.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // These match the code and description of o8.x.
        val cancelled = -1 to "Ad loading was cancelled"
        assertEquals(listOf(cancelled, cancelled), listOf(error.code to error.description) + events)
    }
}
