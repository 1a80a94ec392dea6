/*
 * Micro CTA content that ignores the colour scheme and adds nothing else.
 */
package com.talsano.surveys.presentation.cta

import com.talsano.surveys.entities.survey.theme.MicroColorScheme

internal class MicroEmptyCtaContentFragment : CtaContentFragment<MicroColorScheme>() {
    override fun applyColorScheme(colorScheme: MicroColorScheme) {}
}
