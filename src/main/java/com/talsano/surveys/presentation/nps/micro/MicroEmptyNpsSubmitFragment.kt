/*
 * Micro NPS submit part that ignores the colour scheme and overrides nothing else of
 * NpsSubmitFragment.
 */
package com.talsano.surveys.presentation.nps.micro

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.nps.NpsSubmitFragment

internal class MicroEmptyNpsSubmitFragment : NpsSubmitFragment<MicroColorScheme>() {
    override fun applyColorScheme(colorScheme: MicroColorScheme) {}
}
