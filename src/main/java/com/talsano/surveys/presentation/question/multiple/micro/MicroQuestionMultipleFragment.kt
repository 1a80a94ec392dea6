/*
 * Shows the point's answers as CheckBoxes in the shared answers group. The RadioGroup does not
 * make CheckBoxes exclusive, so any number can be ticked. Ticks are tracked in picked, each change
 * tells the content listener, and both validation and the answer are read from picked. group and
 * colorScheme are lateinit, so findViews and applyColorScheme must come before bindData.
 */
package com.talsano.surveys.presentation.question.multiple.micro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.multiple.QuestionMultipleFragment
import com.talsano.surveys.utils.extensions.applyAnswerColorScheme
import com.talsano.surveys.utils.extensions.getParcelableCompat

/**
 * The answers to pick any of, each given in the order of the point.
 */
internal class MicroQuestionMultipleFragment : QuestionMultipleFragment<MicroColorScheme>() {
    private lateinit var group: RadioGroup
    private lateinit var colorScheme: MicroColorScheme
    private val picked = mutableSetOf<QuestionPointAnswer>()
    /**
     * Kept to order getAnswer's output; it stays empty until bindData.
     */
    private var answers: List<QuestionPointAnswer> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_answers, container, false)

    override fun findViews(view: View) {
        group = view.findViewById(R.id.fragment_micro_answers_group)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    override fun bindData(savedInstanceState: Bundle?) {
        answers = arguments?.getParcelableCompat<SurveyQuestionSurveyPoint>(SURVEY_POINT)?.answers.orEmpty()
        for (answer in answers) {
            group.addView(CheckBox(requireContext()).apply {
                text = answer.possibleAnswer
                applyAnswerColorScheme(colorScheme)
                // Adds on tick and removes on untick, so picked holds exactly the ticked answers.
                setOnCheckedChangeListener { _, checked ->
                    if (checked) picked.add(answer) else picked.remove(answer)
                    contentListener?.onAnswerChanged()
                }
            })
        }
    }

    /**
     * Unticking the last box makes this false again.
     */
    override fun validateAnswer() = picked.isNotEmpty()

    /**
     * Filters the point's list instead of iterating picked, so the order follows the point. With
     * A, B and C, and C ticked before A, the answers come out as A then C.
     */
    override fun getAnswer(): List<SurveyAnswer> = answers.filter { it in picked }.map {
        SurveyAnswer().apply {
            questionAnswerId = it.id
            answer = it.possibleAnswer
        }
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"

        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint) =
            MicroQuestionMultipleFragment().apply { arguments = bundleOf(SURVEY_POINT to surveyPoint) }
    }
}
