/*
 * Micro numerical content that hands its view, colours and binding to MicroTapAnswers, so a tap on
 * a value submits it at once.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.csat.micro.MicroTapAnswers
import com.talsano.surveys.presentation.question.numerical.NumericalContentFragment

internal class MicroNumericalContentFragment : NumericalContentFragment<MicroColorScheme>() {
    /**
     * Created with the fragment, so its lifecycle observer is registered before any lifecycle
     * event.
     */
    private val answers = MicroTapAnswers(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        answers.inflate(inflater, container)

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        // Stored for bind, which builds the adapter with it.
        answers.colorScheme = colorScheme
    }

    /**
     * Reads the Bundle that newInstance built with MicroTapAnswers.arguments.
     */
    override fun bindData(savedInstanceState: Bundle?) = answers.bind(arguments)

    companion object {
        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint) =
            MicroNumericalContentFragment().apply { arguments = MicroTapAnswers.arguments(surveyPoint) }
    }
}
