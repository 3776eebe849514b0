package com.yandex.mobile.ads.retailmedia

import android.view.View

/**
 * The view of one custom asset, by its asset name.
 */
class CustomAssetView(val assetName: String, val view: View)
