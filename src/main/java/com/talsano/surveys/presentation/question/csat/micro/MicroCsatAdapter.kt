/*
 * Shows CSAT point answers as a list of themed text labels and reports the tapped answer through a
 * replaceable Listener. Each holder applies the color scheme once, when it is created. onBind only
 * sets the label text and its click handler, so a recycled row keeps its styling.
 */
package com.talsano.surveys.presentation.question.csat.micro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.utils.extensions.applyAnswerColorScheme

internal class MicroCsatAdapter(
    private val answers: List<QuestionPointAnswer>,
    private val colorScheme: MicroColorScheme
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_csat_answer, parent, false)
        return CsatViewHolder(view, colorScheme)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type stay unbound, but onCreateViewHolder only ever creates a
        // CsatViewHolder.
        if (holder is CsatViewHolder) {
            holder.onBind(answers[position])
        }
    }

    override fun getItemCount(): Int = answers.count()

    inner class CsatViewHolder(
        view: View,
        colorScheme: MicroColorScheme
    ) : RecyclerView.ViewHolder(view) {

        private val labelTextView: TextView = view.findViewById(R.id.item_micro_csat_label)

        fun onBind(answer: QuestionPointAnswer) {
            labelTextView.text = answer.possibleAnswer
            // The adapter's listener is read when the tap happens, not when the row is bound, so
            // setting it to null later also silences rows that are already bound.
            labelTextView.setOnClickListener { listener?.onCsatItemClick(answer) }
        }

        init {
            labelTextView.applyAnswerColorScheme(colorScheme)
        }
    }

    interface Listener {
        fun onCsatItemClick(answer: QuestionPointAnswer)
    }
}
