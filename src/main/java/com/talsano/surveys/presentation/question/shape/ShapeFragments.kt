package com.talsano.surveys.presentation.question.shape

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class ShapeContentFragment<T : ColorScheme> : ContentFragment<T>()

abstract class ShapeSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
