package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.NpsSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.utils.extensions.applyAnswerColorScheme

/**
 * One score, shown in the CSAT answer item; a tap hands it to the adapter's onNpsItemClick.
 */
internal class NpsViewHolder(parent: ViewGroup, colorScheme: MicroColorScheme) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_micro_csat_answer, parent, false)
) {
    val label: TextView = itemView.findViewById(R.id.item_micro_csat_label)

    init {
        label.applyAnswerColorScheme(colorScheme)
    }

    fun bind(option: TalsanoNpsAnswerOption, text: String, adapter: BaseNpsAdapter<*>) {
        label.text = text
        label.setOnClickListener { adapter.onNpsItemClick?.invoke(option) }
    }
}

/**
 * The scores in one row.
 */
internal class NpsHorizontalAdapter(colorScheme: MicroColorScheme) : BaseNpsAdapter<NpsViewHolder>(colorScheme) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NpsViewHolder(parent, colorScheme)

    override fun onBindViewHolder(holder: NpsViewHolder, position: Int) {
        val option = getItems()[position]
        holder.bind(option, option.value.toString(), this)
    }
}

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
        val label = when (option) {
            TalsanoNpsAnswerOption.ZERO -> settings?.textOnTheLeft
            TalsanoNpsAnswerOption.TEN -> settings?.textOnTheRight
            else -> null
        }
        holder.bind(option, if (label.isNullOrBlank()) "${option.value}" else "${option.value}  $label", this)
    }
}

/**
 * Two rows of square items: the grid fills its rows in turn, so the scores are ordered to put
 * 0 to 5 on the top row and 6 to 10 below.
 */
internal class NpsPortraitHorizontalAdapter(
    colorScheme: MicroColorScheme,
    private val itemSize: Int
) : BaseNpsAdapter<NpsViewHolder>(colorScheme) {
    private val items = TalsanoNpsAnswerOption.values().let { options ->
        (0 until TOP_ROW_COUNT).flatMap { listOfNotNull(options[it], options.getOrNull(it + TOP_ROW_COUNT)) }
    }

    override fun getItems() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NpsViewHolder(parent, colorScheme).apply {
        label.layoutParams.width = itemSize
        label.layoutParams.height = itemSize
    }

    override fun onBindViewHolder(holder: NpsViewHolder, position: Int) {
        val option = getItems()[position]
        holder.bind(option, option.value.toString(), this)
    }

    private companion object {
        const val TOP_ROW_COUNT = 6
    }
}
