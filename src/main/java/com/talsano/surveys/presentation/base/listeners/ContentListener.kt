package com.talsano.surveys.presentation.base.listeners

/**
 * Told when the user changes the content's answer, so that its validation can be read again.
 */
fun interface ContentListener {
    /**
     * Called after every change, including one that leaves the answer invalid again.
     */
    fun onAnswerChanged()
}
