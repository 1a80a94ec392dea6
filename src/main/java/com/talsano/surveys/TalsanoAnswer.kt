package com.talsano.surveys

/**
 * The answer to one point as the host app receives it; see TalsanoAnswerFactory.
 */
data class TalsanoAnswer(
    val answerType: String?,
    val id: Long?,
    val ids: Set<Long>?,
    val value: String?
)
