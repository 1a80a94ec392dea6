/*
 * Lists the scores in a column of full-width cells. Only ZERO and TEN can carry text, taken from
 * the settings' left and right labels.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.ViewGroup
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.NpsSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * The scores in a column, the lowest and the highest beside their end labels.
 */
internal class NpsVerticalAdapter(
    colorScheme: MicroColorScheme,
    private val settings: NpsSettings?
) : BaseNpsAdapter<NpsViewHolder>(colorScheme) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NpsViewHolder(parent, colorScheme).apply {
        label.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onBindViewHolder(holder: NpsViewHolder, position: Int) {
        val option = getItems()[position]
        // Null settings, or any other score, leave no label.
        val label = when (option) {
            TalsanoNpsAnswerOption.ZERO -> settings?.textOnTheLeft
            TalsanoNpsAnswerOption.TEN -> settings?.textOnTheRight
            else -> null
        }
        // Blank text counts as none. With a left text "Low", ZERO shows its value, then two
        // spaces, then "Low".
        holder.bind(option, if (label.isNullOrBlank()) "${option.value}" else "${option.value}  $label", this)
    }
}
