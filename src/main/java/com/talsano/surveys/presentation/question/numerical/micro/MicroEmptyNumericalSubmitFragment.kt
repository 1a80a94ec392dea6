/*
 * Micro numerical submit part that ignores the colour scheme and overrides nothing else of
 * NumericalSubmitFragment.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.numerical.NumericalSubmitFragment

internal class MicroEmptyNumericalSubmitFragment : NumericalSubmitFragment<MicroColorScheme>() {
    override fun applyColorScheme(colorScheme: MicroColorScheme) {}
}
