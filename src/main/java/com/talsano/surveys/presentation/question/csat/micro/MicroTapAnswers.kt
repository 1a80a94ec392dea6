/*
 * Holds the view and the tap handling for micro content fragments that submit on a single tap,
 * such as the numerical and shape ones. The owner creates it while being constructed, so init
 * registers the lifecycle observer at once. The owner must call inflate and set colorScheme before
 * calling bind, which needs both. A tap builds one SurveyAnswer and submits it straight through
 * the owner's submitListener.
 */
package com.talsano.surveys.presentation.question.csat.micro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.ContentFragment
import com.talsano.surveys.utils.extensions.getParcelableCompat

/**
 * The smiley, numerical and rating screens: the point's answers in the CSAT list, in their own
 * order, and a tap submits that answer as CSAT does.
 */
internal class MicroTapAnswers(private val fragment: ContentFragment<MicroColorScheme>) : MicroCsatAdapter.Listener {
    /**
     * Set by the owner's applyColorScheme and read by bind, so it must be set first.
     */
    lateinit var colorScheme: MicroColorScheme
    private lateinit var recyclerView: RecyclerView
    /**
     * Null until bind; the observer's safe calls make any earlier start or stop a no-op.
     */
    private var adapter: MicroCsatAdapter? = null

    fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_micro_csat_content, container, false).also {
            recyclerView = it.findViewById(R.id.fragment_micro_csat_recycler)
        }

    fun bind(arguments: Bundle?) {
        val surveyPoint = arguments?.getParcelableCompat<SurveyQuestionSurveyPoint>(SURVEY_POINT)
        // A missing point or null answers gives an empty list.
        adapter = MicroCsatAdapter(surveyPoint?.answers ?: emptyList(), colorScheme)
        recyclerView.adapter = adapter
    }

    init {
        // Taps are taken only between the fragment's start and stop
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> adapter?.listener = this
                Lifecycle.Event.ON_STOP -> adapter?.listener = null
                else -> Unit
            }
        })
    }

    override fun onCsatItemClick(answer: QuestionPointAnswer) {
        val surveyAnswer = SurveyAnswer()
        // Carries the answer's id and text; the submit happens at once, with no separate submit
        // step.
        surveyAnswer.questionAnswerId = answer.id
        surveyAnswer.answer = answer.possibleAnswer
        fragment.submitListener.onSubmit(surveyAnswer)
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"

        /**
         * Builds the Bundle that bind reads; the owner's newInstance sets it as arguments.
         */
        fun arguments(surveyPoint: SurveyQuestionSurveyPoint) = bundleOf(SURVEY_POINT to surveyPoint)
    }
}
