/*
 * Writes each message to Logcat at info level under TAG.
 */
package com.talsano.surveys.helpers

import android.util.Log

class Logger {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        const val TAG = "TalsanoSurveys"
    }
}
