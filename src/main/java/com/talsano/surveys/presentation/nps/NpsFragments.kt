package com.talsano.surveys.presentation.nps

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class NpsContentFragment<T : ColorScheme> : ContentFragment<T>()

abstract class NpsSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
