package com.talsano.surveys.entities.survey.questions.nps

import java.io.Serializable

/**
 * The end labels describe the lowest and the highest score.
 */
data class NpsSettings(
    val answersLayout: AnswerLayout?,
    val textOnTheLeft: String?,
    val textOnTheRight: String?
) : Serializable
