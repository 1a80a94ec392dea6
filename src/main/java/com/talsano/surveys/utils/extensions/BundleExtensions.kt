/*
 * Reads typed Parcelable and Serializable values from a Bundle through the class-taking getters on
 * API 33 and up, and through the deprecated untyped getters below that.
 */
package com.talsano.surveys.utils.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        // The as? cast turns a stored value of another type into null rather than throwing.
        @Suppress("DEPRECATION")
        this.getParcelable(key) as? T
    }

inline fun <reified T: java.io.Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializable(key) as? T
    }
