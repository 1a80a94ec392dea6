/*
 * Any theme's form fragment extends this; it adds nothing to ContentFragment.
 */
package com.talsano.surveys.presentation.form

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class FormFragment<T : ColorScheme> : ContentFragment<T>()
