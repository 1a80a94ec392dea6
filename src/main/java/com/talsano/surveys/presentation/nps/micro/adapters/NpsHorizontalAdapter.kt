/*
 * Holds the score cell shared by the micro NPS adapters, plus the one-row adapter. The holder
 * inflates the CSAT answer item once. bind sets the text and wires a tap to the adapter's
 * onNpsItemClick, and each adapter chooses the text.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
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
        // Wraps the text by default; the vertical and two-row adapters override this size after
        // construction.
        label.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        label.applyAnswerColorScheme(colorScheme)
    }

    fun bind(option: TalsanoNpsAnswerOption, text: String, adapter: BaseNpsAdapter<*>) {
        label.text = text
        // The callback is read at tap time, so one set after binding still applies; while it is
        // null, a tap does nothing.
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
        // Shows the bare score, with no end labels.
        holder.bind(option, option.value.toString(), this)
    }
}
