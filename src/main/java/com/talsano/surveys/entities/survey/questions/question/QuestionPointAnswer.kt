/*
 * One possible answer with its id; Serializable, so it travels inside its point.
 */
package com.talsano.surveys.entities.survey.questions.question

import java.io.Serializable

data class QuestionPointAnswer(val id: Long, val possibleAnswer: String) : Serializable
