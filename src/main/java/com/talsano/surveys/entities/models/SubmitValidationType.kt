package com.talsano.surveys.entities.models

/**
 * REQUIRED keeps the default submit button off while the content has no valid answer.
 */
enum class SubmitValidationType {
    /**
     * NONE keeps the submit button on, whatever the content's validity.
     */
    NONE,
    REQUIRED
}
