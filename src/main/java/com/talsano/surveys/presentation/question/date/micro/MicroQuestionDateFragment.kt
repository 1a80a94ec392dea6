/*
 * Micro-themed date question page. It shows a MicroDateView, keeps the picked date across
 * recreation through the saved state bundle and turns the view's calendar time into one
 * SurveyAnswer. findViews must run before applyColorScheme and bindData, because both use the
 * lateinit dateView.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.date.QuestionDateFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class MicroQuestionDateFragment : QuestionDateFragment<MicroColorScheme>() {

    private lateinit var dateView: MicroDateView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_question_date, container, false)

    override fun findViews(view: View) {
        dateView = view.findViewById(R.id.fragment_micro_question_date_picker)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        dateView.applyColorScheme(colorScheme)
    }

    override fun bindData(savedInstanceState: Bundle?) {
        // Only saved state is read here, so a newly created page passes null to setup. On API 33
        // and later the typed getSerializable is used; on older versions, a value of another type
        // becomes null through the safe cast.
        val selectedDate = savedInstanceState?.let { state ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getSerializable(SELECTED_DATE, Date::class.java)
            } else {
                state.getSerializable(SELECTED_DATE) as? Date
            }
        }

        dateView.setup(selectedDate)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the view's current calendar time under the key that bindData reads back.
        outState.putSerializable(SELECTED_DATE, dateView.calendar.time)
        super.onSaveInstanceState(outState)
    }

    override fun getAnswer(): List<SurveyAnswer> {
        // The date is read when the answer is requested, so it is whatever the view's calendar
        // holds at that moment; the pattern decides which parts of it are kept.
        val selectedDate = dateView.calendar.time

        val answer = SurveyAnswer()

        // SimpleDateFormat uses the default time zone, and Locale.US for the API's Latin digits. The
        // pattern comes from getApiDateFormat.
        val apiDateFormat = SimpleDateFormat(getApiDateFormat(), Locale.US)
        answer.content = apiDateFormat.format(selectedDate)
        // Both fields hold the same formatted text.
        answer.answer = answer.content

        return listOf(answer)
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
        private const val SELECTED_DATE = "SELECTED_DATE"
    }

    object Factory {
        @JvmStatic
        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint): MicroQuestionDateFragment {
            val fragment = MicroQuestionDateFragment()
            val bundle = Bundle().apply {
                putParcelable(SURVEY_POINT, surveyPoint)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
