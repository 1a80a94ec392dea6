/*
 * Reads Serializable values and lists from a Parcel, passing the reified type's class loader and,
 * on API 33 and up, its class as well so the platform can check what it reads.
 */
package com.talsano.surveys.utils.extensions

import android.os.Build
import android.os.Parcel

import java.io.Serializable

inline fun <reified T : Serializable> Parcel.readSerializableCompat(): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        readSerializable(T::class.java.classLoader, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        readSerializable() as? T
    }
}

/**
 * Fills the caller-supplied list in place instead of returning a new one.
 */
inline fun <reified T : Any> Parcel.readListCompat(output: MutableList<T>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        readList(output, T::class.java.classLoader, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        readList(output, T::class.java.classLoader)
    }
}
