package com.talsano.surveys.helpers

import android.content.Context
import android.content.pm.PackageManager

object ManifestMetaData {
    /**
     * The application's meta-data value under the key, or null when the manifest has none.
     */
    @JvmStatic
    fun obtainOrNull(key: String, context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key)
}
