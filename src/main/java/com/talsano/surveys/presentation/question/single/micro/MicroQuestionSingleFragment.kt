/*
 * Shows the point's answers as RadioButtons in the answers group, which keeps one checked at a
 * time. A click stores its answer in picked and tells the content listener, and both validation
 * and getAnswer read picked. group and colorScheme are lateinit, so findViews and applyColorScheme
 * must come before bindData.
 */
package com.talsano.surveys.presentation.question.single.micro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.single.QuestionSingleFragment
import com.talsano.surveys.utils.extensions.applyAnswerColorScheme
import com.talsano.surveys.utils.extensions.getParcelableCompat

/**
 * The answers to pick one from; nothing picked is no answer.
 */
internal class MicroQuestionSingleFragment : QuestionSingleFragment<MicroColorScheme>() {
    private lateinit var group: RadioGroup
    private lateinit var colorScheme: MicroColorScheme
    /**
     * Null until the first click, and nothing ever sets it back, so once an answer is picked the
     * point stays valid.
     */
    private var picked: QuestionPointAnswer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_answers, container, false)

    override fun findViews(view: View) {
        group = view.findViewById(R.id.fragment_micro_answers_group)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    override fun bindData(savedInstanceState: Bundle?) {
        val surveyPoint = arguments?.getParcelableCompat<SurveyQuestionSurveyPoint>(SURVEY_POINT)
        // A missing point or null answers adds no buttons, so validateAnswer stays false.
        for (answer in surveyPoint?.answers.orEmpty()) {
            group.addView(RadioButton(requireContext()).apply {
                text = answer.possibleAnswer
                applyAnswerColorScheme(colorScheme)
                // A click sets picked, not a check change, so clicking the already chosen button
                // again just reassigns the same answer.
                setOnClickListener {
                    picked = answer
                    contentListener?.onAnswerChanged()
                }
            })
        }
    }

    override fun validateAnswer() = picked != null

    /**
     * Gives zero or one answer: none when nothing is picked.
     */
    override fun getAnswer(): List<SurveyAnswer> = listOfNotNull(picked).map {
        SurveyAnswer().apply {
            questionAnswerId = it.id
            answer = it.possibleAnswer
        }
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"

        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint) =
            MicroQuestionSingleFragment().apply { arguments = bundleOf(SURVEY_POINT to surveyPoint) }
    }
}
