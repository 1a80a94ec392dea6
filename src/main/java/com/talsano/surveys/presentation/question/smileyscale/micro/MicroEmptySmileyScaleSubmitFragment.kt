/*
 * Micro smiley-scale submit part that ignores the colour scheme and overrides nothing else of
 * SmileyScaleSubmitFragment.
 */
package com.talsano.surveys.presentation.question.smileyscale.micro

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.smileyscale.SmileyScaleSubmitFragment

internal class MicroEmptySmileyScaleSubmitFragment : SmileyScaleSubmitFragment<MicroColorScheme>() {
    override fun applyColorScheme(colorScheme: MicroColorScheme) {}
}
