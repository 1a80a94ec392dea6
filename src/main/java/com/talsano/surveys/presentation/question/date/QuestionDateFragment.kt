package com.talsano.surveys.presentation.question.date

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

/**
 * Base for a date point's content. It holds the pattern the API expects.
 */
abstract class QuestionDateFragment<T : ColorScheme> : ContentFragment<T>() {
    /**
     * The pattern in which the API takes a date answer.
     */
    protected fun getApiDateFormat() = "yyyy-MM-dd"
}
