/*
 * Any theme's numerical submit fragment extends this; it adds nothing to SubmitFragment.
 */
package com.talsano.surveys.presentation.question.numerical

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class NumericalSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
