/*
 * Converts one survey point and its collected answers into a single TalsanoAnswer. The answer
 * carries either one answer id, a set of answer ids, a plain value, or joined form fields, always
 * tagged with the point's answer type. createTalsanoAnswer tests the cases in a fixed order and
 * takes the first that matches. The includeInputFields flag decides whether free-text comments,
 * text values and form values go into the result.
 */
package com.talsano.surveys

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer

object TalsanoAnswerFactory {

    fun createTalsanoAnswer(
        question: SurveyPoint,
        answers: List<SurveyAnswer>,
        includeInputFields: Boolean
    ): TalsanoAnswer {
        // The order matters because "multiple" has no emptiness check. An empty list for a
        // multiple question still yields an empty id set and a null value. For other non-form
        // points, an empty list ends in the type-only fallback.
        return when {
            shouldReturnSingleAnswerId(question, answers) -> buildSingleIdAnswer(question, answers, includeInputFields)
            shouldReturnMultipleAnswerIds(question) -> buildMultipleIdsAnswer(question, answers, includeInputFields)
            shouldReturnTypeAndValue(question, answers) -> buildTypeAndValueAnswer(question, answers, includeInputFields)
            shouldReturnFormAnswer(question) -> buildFormAnswer(question, answers, includeInputFields)
            else -> TalsanoAnswer(question.getAnswerType(), null, null, null)
        }
    }

    /**
     * The non-empty check is required because the builder reads answers.first().
     */
    private fun shouldReturnSingleAnswerId(question: SurveyPoint, answers: List<SurveyAnswer>): Boolean {
        return answers.isNotEmpty() && question is SurveyQuestionSurveyPoint && question.answerType in listOf(
            "single",
            "smiley_scale",
            "csat",
            "numerical_scale",
            "rating"
        )
    }

    private fun buildSingleIdAnswer(
        question: SurveyPoint,
        answers: List<SurveyAnswer>,
        includeInputFields: Boolean
    ): TalsanoAnswer {
        // Only "single" answers get their comment appended. For example, answer "Yes" with content
        // "fast" becomes "Yes: fast". Only the first answer is used, even if several were passed.
        val answer = if (question.getAnswerType() == "single" && includeInputFields) {
            joinAnswerWithComment(answers.first())
        } else {
            answers.first().answer
        }
        return TalsanoAnswer(
            question.getAnswerType(),
            answers.first().questionAnswerId,
            null,
            answer
        )
    }

    private fun shouldReturnMultipleAnswerIds(question: SurveyPoint): Boolean {
        return question is SurveyQuestionSurveyPoint && question.answerType == "multiple"
    }

    private fun buildMultipleIdsAnswer(
        question: SurveyPoint,
        answers: List<SurveyAnswer>,
        includeInputFields: Boolean
    ): TalsanoAnswer = TalsanoAnswer(
        question.getAnswerType(), null, answers
        .mapNotNull { it.questionAnswerId }
        .toSet(), joinAnswers(answers, includeInputFields).takeIf { it.isNotEmpty() })

    /**
     * A null content leaves just the answer. An empty string still adds ": ", so "Yes" becomes
     * "Yes: ".
     */
    private fun joinAnswerWithComment(answer: SurveyAnswer): String =
        with(answer) {
            "${this.answer}${content?.let { ": $it" } ?: ""}"
        }

    private fun joinAnswers(answers: List<SurveyAnswer>, includeComments: Boolean): String {
        // Answers are joined with " | ". An empty list gives "", which the multiple builder turns
        // into null.
        return answers.joinToString(" | ") { if (includeComments) joinAnswerWithComment(it) else it.answer }
    }

    /**
     * NPS points match whatever their answer type is, as long as at least one answer exists.
     */
    private fun shouldReturnTypeAndValue(question: SurveyPoint, answers: List<SurveyAnswer>) =
        answers.isNotEmpty() && (question is SurveyNpsSurveyPoint || isTextOrDateSurveyQuestion(question))

    private fun isTextOrDateSurveyQuestion(question: SurveyPoint) =
        question is SurveyQuestionSurveyPoint && (question.answerType == "text" || question.answerType == "date")

    private fun buildTypeAndValueAnswer(
        question: SurveyPoint,
        answers: List<SurveyAnswer>,
        includeInputFields: Boolean
    ): TalsanoAnswer {
        // Text answers are dropped unless input fields are included. Date and NPS answers always
        // keep the first answer.
        val answer = if (question is SurveyQuestionSurveyPoint
            && question.answerType == "text"
            && !includeInputFields
        ) {
            null
        } else {
            answers.first().answer
        }
        return TalsanoAnswer(question.getAnswerType(), null, null, answer)
    }

    private fun shouldReturnFormAnswer(question: SurveyPoint) = question is SurveyFormSurveyPoint

    private fun buildFormAnswer(
        question: SurveyPoint,
        answers: List<SurveyAnswer>,
        includeInputFields: Boolean
    ): TalsanoAnswer {
        // If every field is blank, the joined string is empty and the value becomes null.
        val answer = if (includeInputFields) {
            joinFormFieldsAndValues(answers).takeIf { it.isNotEmpty() }
        } else {
            null
        }
        return TalsanoAnswer(question.getAnswerType(), null, null, answer)
    }

    /**
     * Only fields with non-blank content are kept. For example, Name/"Ann" and Email/" " produce
     * "Name: Ann".
     */
    private fun joinFormFieldsAndValues(answers: List<SurveyAnswer>) =
        answers.filter { !it.content.isNullOrBlank() }
            .joinToString(" | ") { "${it.answer}: ${it.content}" }
}
