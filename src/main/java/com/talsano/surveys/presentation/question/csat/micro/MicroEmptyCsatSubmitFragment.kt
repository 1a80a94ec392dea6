/*
 * Micro CSAT submit part that ignores the colour scheme and overrides nothing else of
 * CsatSubmitFragment.
 */
package com.talsano.surveys.presentation.question.csat.micro

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.csat.CsatSubmitFragment

internal class MicroEmptyCsatSubmitFragment : CsatSubmitFragment<MicroColorScheme>() {
    override fun applyColorScheme(colorScheme: MicroColorScheme) {}
}
