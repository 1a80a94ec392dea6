/*
 * Any theme's CTA submit fragment extends this; it adds nothing to SubmitFragment.
 */
package com.talsano.surveys.presentation.cta

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class CtaSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
