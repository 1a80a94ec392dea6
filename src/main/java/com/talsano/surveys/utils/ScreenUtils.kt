/*
 * Answers two questions about the screen: whether the configuration is landscape, and the default
 * display's width in raw pixels.
 */
package com.talsano.surveys.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {
    fun isLandscape(resources: Resources): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * The suppression covers the deprecated defaultDisplay and getMetrics calls.
     */
    @Suppress("DEPRECATION")
    fun getScreenWidth(windowManager: WindowManager): Int =
        DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }.widthPixels
}
