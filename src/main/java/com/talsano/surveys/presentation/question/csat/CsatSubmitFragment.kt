/*
 * Any theme's CSAT submit fragment extends this; it adds nothing to SubmitFragment.
 */
package com.talsano.surveys.presentation.question.csat

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class CsatSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
