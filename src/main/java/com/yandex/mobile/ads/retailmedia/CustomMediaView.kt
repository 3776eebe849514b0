package com.yandex.mobile.ads.retailmedia

import com.monetization.ads.nativeads.CustomizableMediaView

/**
 * The media view that a [RetailMediaAdViewBinder] binds.
 */
class CustomMediaView(val nativeMediaView: CustomizableMediaView)
