/*
 * Any theme's smiley-scale submit fragment extends this; it adds nothing to SubmitFragment.
 */
package com.talsano.surveys.presentation.question.smileyscale

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class SmileyScaleSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
