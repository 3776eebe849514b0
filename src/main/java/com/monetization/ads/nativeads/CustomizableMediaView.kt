package com.monetization.ads.nativeads

import android.content.Context
import android.widget.FrameLayout

/**
 * A view that shows an ad's media.
 */
open class CustomizableMediaView(context: Context) : FrameLayout(context)
