/*
 * Any theme's NPS content fragment extends this; it adds nothing to ContentFragment.
 */
package com.talsano.surveys.presentation.nps

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class NpsContentFragment<T : ColorScheme> : ContentFragment<T>()
