/*
 * Any theme's CTA content fragment extends this; it adds nothing to ContentFragment.
 */
package com.talsano.surveys.presentation.cta

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class CtaContentFragment<T : ColorScheme> : ContentFragment<T>()
