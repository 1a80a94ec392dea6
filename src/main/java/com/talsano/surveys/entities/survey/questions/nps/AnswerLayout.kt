/*
 * How an NPS point lays out its answers; NpsSettings may leave it null.
 */
package com.talsano.surveys.entities.survey.questions.nps

enum class AnswerLayout {
    Default,
    Horizontal
}
