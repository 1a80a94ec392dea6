/*
 * Micro-themed CSAT question page. It reads a survey point from its arguments, lists that point's
 * answers in reverse order through MicroCsatAdapter and submits the tapped answer at once.
 * applyColorScheme must run before bindData, because the adapter is built from the lateinit
 * microColorScheme. The fragment is the adapter's listener only between onStart and onStop.
 */
package com.talsano.surveys.presentation.question.csat.micro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.csat.CsatContentFragment

internal class MicroCsatContentFragment : CsatContentFragment<MicroColorScheme>(), MicroCsatAdapter.Listener {

    private var csatAdapter: MicroCsatAdapter? = null

    private lateinit var csatRecyclerView: RecyclerView
    private lateinit var microColorScheme: MicroColorScheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_micro_csat_content, container, false)
    }

    override fun findViews(view: View) {
        csatRecyclerView = view.findViewById(R.id.fragment_micro_csat_recycler)
    }

    override fun bindData(savedInstanceState: Bundle?) {
        // On API 33 and later the typed getParcelable is used. On older versions, a value of
        // another type becomes null through the safe cast. Missing arguments or a missing point
        // give an empty list.
        val surveyPoint = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(SURVEY_POINT, SurveyQuestionSurveyPoint::class.java)
            } else {
                args.getParcelable<Parcelable>(SURVEY_POINT) as? SurveyQuestionSurveyPoint
            }
        }

        csatAdapter = MicroCsatAdapter(
            answers = surveyPoint?.answers?.reversed() ?: emptyList(),
            colorScheme = microColorScheme
        )

        csatRecyclerView.adapter = csatAdapter
    }

    override fun onStart() {
        super.onStart()
        csatAdapter?.listener = this
    }

    override fun onStop() {
        super.onStop()
        // With the listener cleared, taps while the fragment is stopped reach nothing, and the
        // adapter keeps no reference back to the fragment.
        csatAdapter?.listener = null
    }

    override fun onCsatItemClick(answer: QuestionPointAnswer) {
        // One tap is the whole answer: the answer's id and its text go into a single SurveyAnswer,
        // which is handed to submitListener.
        val surveyAnswer = SurveyAnswer()
        surveyAnswer.questionAnswerId = answer.id
        surveyAnswer.answer = answer.possibleAnswer

        submitListener.onSubmit(surveyAnswer)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        microColorScheme = colorScheme
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
    }

    object Factory {
        @JvmStatic
        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint): MicroCsatContentFragment {
            val fragment = MicroCsatContentFragment()
            val bundle = Bundle().apply {
                putParcelable(SURVEY_POINT, surveyPoint)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
