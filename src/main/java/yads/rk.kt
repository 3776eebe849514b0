package yads

import android.view.View

/**
 * Views of a native ad by asset name.
 */
interface rk {
    val assetViews: Map<String, View>

    /**
     * A name with no bound view may give null.
     */
    fun getAssetView(name: String): View?
}
