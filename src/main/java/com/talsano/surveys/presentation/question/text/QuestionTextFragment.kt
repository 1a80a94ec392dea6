/*
 * Groups the content fragments for text questions under ContentFragment without adding any member
 * of its own.
 */
package com.talsano.surveys.presentation.question.text

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class QuestionTextFragment<T : ColorScheme> : ContentFragment<T>()
