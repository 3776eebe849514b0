/*
 * Checks that a built RetailMediaAdViewBinder gives back each view set on its builder, both by
 * asset name through getAssetView and by its typed property, and null for an unset asset.
 */
package com.yandex.mobile.ads.retailmedia

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.monetization.ads.nativeads.CustomizableMediaView
import com.yandex.mobile.ads.nativeads.Rating
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class RetailMediaAdViewBinderTest {
    /**
     * A plain View that implements Rating, for setRatingView.
     */
    private class RatingView(context: Context) : View(context), Rating

    @Test
    fun givesEachViewBackByAssetNameAndTypedProperty() {
        val title = TextView(getApplication())
        val icon = ImageView(getApplication())
        val rating = RatingView(getApplication())
        val media = CustomizableMediaView(getApplication())
        val custom = listOf(CustomAssetView("badge", View(getApplication())))
        // setTitleView is called twice; the later view, title, is the one expected back.
        val builder = RetailMediaAdViewBinder.Builder(View(getApplication()))
            .setTitleView(TextView(getApplication())).setTitleView(title).setIconView(icon).setRatingView(rating)
            .setCustomMediaView(CustomMediaView(media)).setCustomAssetViews(custom)
        val binder = builder.build()
        // Building again after changing the builder must leave the first binder's title as it was.
        builder.setTitleView(TextView(getApplication())).build()
        // price was never set, so both its lookup and its property are expected to be null.
        assertEquals(listOf(title, title, icon, icon, rating, rating, media, custom, null, null),
            listOf(binder.getAssetView("title"), binder.titleView, binder.getAssetView("icon"), binder.iconView,
                binder.getAssetView("rating"), binder.ratingView, binder.mediaView, binder.customAssets,
                binder.getAssetView("price"), binder.priceView))
    }
}
