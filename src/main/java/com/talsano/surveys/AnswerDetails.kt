/*
 * Groups the answers given to one survey point with that point and its survey.
 */
package com.talsano.surveys

import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer

data class AnswerDetails(
    val answers: List<SurveyAnswer>,
    val question: SurveyPoint,
    val survey: Survey
)
