/*
 * Micro shape submit part that ignores the colour scheme and overrides nothing else of
 * ShapeSubmitFragment.
 */
package com.talsano.surveys.presentation.question.shape.micro

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.shape.ShapeSubmitFragment

internal class MicroEmptyShapeSubmitFragment : ShapeSubmitFragment<MicroColorScheme>() {
    override fun applyColorScheme(colorScheme: MicroColorScheme) {}
}
