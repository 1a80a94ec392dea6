/*
 * Any theme's shape submit fragment extends this; it adds nothing to SubmitFragment.
 */
package com.talsano.surveys.presentation.question.shape

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class ShapeSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
