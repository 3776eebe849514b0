package com.yandex.mobile.ads.retailmedia

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.monetization.ads.nativeads.CustomizableMediaView
import com.yandex.mobile.ads.nativeads.Rating

import yads.rk

/**
 * The constructor is private, so instances come only from Builder. Assets are looked up by fixed
 * string keys that the Builder setters write.
 */
class RetailMediaAdViewBinder private constructor(
    val nativeAdView: View,
    override val assetViews: Map<String, View>,
    val customAssets: List<CustomAssetView>,
    val customMediaView: CustomMediaView?,
) : rk {

    /**
     * Returns null for any name that no setter stored.
     */
    override fun getAssetView(name: String): View? = assetViews[name]

    /**
     * The safe cast yields null instead of throwing when the stored view is missing or of another
     * type.
     */
    val ageView: TextView? get() = getAssetView("age") as? TextView
    val bodyView: TextView? get() = getAssetView("body") as? TextView
    val callToActionView: TextView? get() = getAssetView("call_to_action") as? TextView
    val closeButtonView: TextView? get() = getAssetView("close_button") as? TextView
    val domainView: TextView? get() = getAssetView("domain") as? TextView
    val faviconView: ImageView? get() = getAssetView("favicon") as? ImageView
    val feedbackView: ImageView? get() = getAssetView("feedback") as? ImageView
    val iconView: ImageView? get() = getAssetView("icon") as? ImageView
    /**
     * The media view comes from customMediaView, not from assetViews, so getAssetView never
     * returns it.
     */
    val mediaView: CustomizableMediaView? get() = customMediaView?.nativeMediaView
    val priceView: TextView? get() = getAssetView("price") as? TextView
    /**
     * Typed as View because setRatingView accepts any View that also implements Rating.
     */
    val ratingView: View? get() = getAssetView("rating")
    val reviewCountView: TextView? get() = getAssetView("review_count") as? TextView
    val sponsoredView: TextView? get() = getAssetView("sponsored") as? TextView
    val titleView: TextView? get() = getAssetView("title") as? TextView
    val warningView: TextView? get() = getAssetView("warning") as? TextView

    /**
     * A builder of [RetailMediaAdViewBinder].
     */
    class Builder(private val nativeAdView: View) {

        /**
         * Keyed by asset name. Calling a setter again for the same asset replaces the earlier
         * view, so the last call wins.
         */
        private val assetViews: MutableMap<String, View> = mutableMapOf()
        private var customMediaView: CustomMediaView? = null
        private var customAssets: List<CustomAssetView> = emptyList()

        /**
         * Sets the age view in ViewBinder builder.
         *
         * @param ageView The age asset view.
         */
        fun setAgeView(ageView: TextView) = apply {
            assetViews["age"] = ageView
        }

        /**
         * Sets the body view in ViewBinder builder.
         *
         * @param bodyView The body asset view.
         */
        fun setBodyView(bodyView: TextView) = apply {
            assetViews["body"] = bodyView
        }

        /**
         * Sets the call to action view in ViewBinder builder.
         *
         * @param callToActionView The call to action asset view.
         */
        fun setCallToActionView(callToActionView: TextView) = apply {
            assetViews["call_to_action"] = callToActionView
        }

        /**
         * Sets the domain view in ViewBinder builder.
         *
         * @param domainView The domain asset view.
         */
        fun setDomainView(domainView: TextView) = apply {
            assetViews["domain"] = domainView
        }

        /**
         * Sets the favicon view in ViewBinder builder.
         *
         * @param faviconView The favicon asset view.
         */
        fun setFaviconView(faviconView: ImageView) = apply {
            assetViews["favicon"] = faviconView
        }

        /**
         * Sets the feedback view in ViewBinder builder.
         *
         * @param feedbackView The feedback asset view.
         */
        fun setFeedbackView(feedbackView: ImageView) = apply {
            assetViews["feedback"] = feedbackView
        }

        /**
         * Sets the icon view in ViewBinder builder.
         *
         * @param iconView The icon asset view.
         */
        fun setIconView(iconView: ImageView) = apply {
            assetViews["icon"] = iconView
        }

        /**
         * Sets the media view in ViewBinder builder.
         *
         * @param mediaView The view for media asset.
         */
        fun setCustomMediaView(mediaView: CustomMediaView) = apply {
            this.customMediaView = mediaView
        }

        /**
         * Sets the price view in ViewBinder builder.
         *
         * @param priceView The price asset view.
         */
        fun setPriceView(priceView: TextView) = apply {
            assetViews["price"] = priceView
        }

        /**
         * Sets the rating view in ViewBinder builder.
         * The view must implement the [Rating] interface.
         *
         * @param ratingView The rating asset view.
         */
        fun <T> setRatingView(ratingView: T) where T : View, T : Rating = apply {
            // The generic bounds make the compiler reject a view that doesn't implement Rating.
            assetViews["rating"] = ratingView
        }

        /**
         * Sets the review count view in ViewBinder builder.
         *
         * @param reviewCountView The review count asset view.
         */
        fun setReviewCountView(reviewCountView: TextView) = apply {
            assetViews["review_count"] = reviewCountView
        }

        /**
         * Sets the sponsored view in ViewBinder builder.
         *
         * @param sponsoredView The sponsored asset view.
         */
        fun setSponsoredView(sponsoredView: TextView) = apply {
            assetViews["sponsored"] = sponsoredView
        }

        /**
         * Sets the title view in ViewBinder builder.
         *
         * @param titleView The title asset view.
         */
        fun setTitleView(titleView: TextView) = apply {
            assetViews["title"] = titleView
        }

        /**
         * Sets the warning view in ViewBinder builder.
         *
         * @param warningView The warning asset view.
         */
        fun setWarningView(warningView: TextView) = apply {
            assetViews["warning"] = warningView
        }

        /**
         * Sets the the list of custom asset views in ViewBinder builder.
         *
         * @param customAssetViews The list of custom asset views.
         */
        fun setCustomAssetViews(customAssetViews: List<CustomAssetView>) = apply {
            // This replaces the whole list and does not append to it. The default is an empty list
            // when never set.
            customAssets = customAssetViews
        }

        /**
         * Creates an instance of the [RetailMediaAdViewBinder] with specified assets in builder.
         *
         * @return The created instance of the [RetailMediaAdViewBinder].
         */
        fun build() = RetailMediaAdViewBinder(
            nativeAdView = nativeAdView,
            assetViews = assetViews.toMap(),
            customAssets = customAssets,
            customMediaView = customMediaView,
        )
    }
}
