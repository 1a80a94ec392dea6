/*
 * Any theme's NPS submit fragment extends this; it adds nothing to SubmitFragment.
 */
package com.talsano.surveys.presentation.nps

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class NpsSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
