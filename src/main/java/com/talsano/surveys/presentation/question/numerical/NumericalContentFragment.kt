/*
 * Any theme's numerical content fragment extends this; it adds nothing to ContentFragment.
 */
package com.talsano.surveys.presentation.question.numerical

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class NumericalContentFragment<T : ColorScheme> : ContentFragment<T>()
