package com.yandex.mobile.ads.nativeads

/**
 * Implemented by a view that shows an ad's rating.
 */
interface Rating
