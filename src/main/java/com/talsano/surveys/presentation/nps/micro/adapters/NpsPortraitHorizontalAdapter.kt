package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.ViewGroup
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * Two rows of square items: the grid fills its rows in turn, so the scores are ordered to put
 * 0 to 5 on the top row and 6 to 10 below.
 */
internal class NpsPortraitHorizontalAdapter(
    colorScheme: MicroColorScheme,
    private val itemSize: Int
) : BaseNpsAdapter<NpsViewHolder>(colorScheme) {
    /**
     * Gives 0, 6, 1, 7, 2, 8, 3, 9, 4, 10, 5. For 5, getOrNull finds no partner, so that last
     * column holds the top item only. Even positions form the top row.
     */
    private val items = TalsanoNpsAnswerOption.values().let { options ->
        (0 until TOP_ROW_COUNT).flatMap { listOfNotNull(options[it], options.getOrNull(it + TOP_ROW_COUNT)) }
    }

    override fun getItems() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NpsViewHolder(parent, colorScheme).apply {
        // Square items of itemSize, spaced by PortraitHorizontalNpsItemDecoration alone. The grid
        // would take the spacing out of an item's layout size, so the text view holds the size.
        (label.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        // Width and height on the text view fix the square size, since the margins were cleared
        // above.
        label.width = itemSize
        label.height = itemSize
    }

    override fun onBindViewHolder(holder: NpsViewHolder, position: Int) {
        val option = getItems()[position]
        holder.bind(option, option.value.toString(), this)
    }

    private companion object {
        const val TOP_ROW_COUNT = 6
    }
}
