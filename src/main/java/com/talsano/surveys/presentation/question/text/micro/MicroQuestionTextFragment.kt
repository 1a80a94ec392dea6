/*
 * Shows a free-text question in the micro theme. It inflates the shared micro answers layout, adds
 * one EditText built in code to that layout's RadioGroup, colours the field with the answer
 * scheme, and turns the typed text into at most one answer.
 */
package com.talsano.surveys.presentation.question.text.micro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.text.QuestionTextFragment
import com.talsano.surveys.utils.extensions.applyAnswerColorScheme

/**
 * A text field; blank text gives no answer.
 */
internal class MicroQuestionTextFragment : QuestionTextFragment<MicroColorScheme>() {
    private lateinit var editText: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_answers, container, false)

    override fun findViews(view: View) {
        // The field is created here rather than inflated, so findViews must run before
        // applyColorScheme or getAnswer touch the lateinit editText.
        editText = EditText(requireContext())
        view.findViewById<RadioGroup>(R.id.fragment_micro_answers_group).addView(editText)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) = editText.applyAnswerColorScheme(colorScheme)

    override fun getAnswer(): List<SurveyAnswer> {
        val text = editText.text.toString()
        if (text.isBlank()) return emptyList()
        // The text goes into both answer and content as typed, including any spaces around it.
        return listOf(SurveyAnswer().apply {
            answer = text
            content = text
        })
    }

    companion object {
        /**
         * newInstance stores the survey point in the arguments under this key.
         */
        private const val SURVEY_POINT = "SURVEY_POINT"

        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint) =
            MicroQuestionTextFragment().apply { arguments = bundleOf(SURVEY_POINT to surveyPoint) }
    }
}
