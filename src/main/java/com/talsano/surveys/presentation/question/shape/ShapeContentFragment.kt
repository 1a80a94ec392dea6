/*
 * Any theme's shape content fragment extends this; it adds nothing to ContentFragment.
 */
package com.talsano.surveys.presentation.question.shape

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class ShapeContentFragment<T : ColorScheme> : ContentFragment<T>()
