/*
 * Any theme's CSAT content fragment extends this; it adds nothing to ContentFragment.
 */
package com.talsano.surveys.presentation.question.csat

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class CsatContentFragment<T : ColorScheme> : ContentFragment<T>()
