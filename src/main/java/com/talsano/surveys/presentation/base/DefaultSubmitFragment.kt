/*
 * Base class for the default-style submit fragments; it adds nothing to SubmitFragment.
 */
package com.talsano.surveys.presentation.base

import com.talsano.surveys.entities.survey.theme.ColorScheme

abstract class DefaultSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
