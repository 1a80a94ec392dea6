/*
 * Any theme's multiple-choice fragment extends this; it adds nothing to ContentFragment.
 */
package com.talsano.surveys.presentation.question.multiple

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class QuestionMultipleFragment<T : ColorScheme> : ContentFragment<T>()
