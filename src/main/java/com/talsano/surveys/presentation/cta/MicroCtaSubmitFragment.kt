/*
 * Builds the micro theme's submit part for a CTA point from its arguments alone. newInstance
 * stores the point, the submit message and the footer flag in a Bundle. bindData reads them back
 * and hands them to MicroSubmitViews together with a press callback. The views object is created
 * in findViews and then used by both applyColorScheme and bindData, so findViews has to run before
 * either of them.
 */
package com.talsano.surveys.presentation.cta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.MicroSubmitViews
import com.talsano.surveys.utils.extensions.getParcelableCompat

/**
 * The point's button, with the submit message above it when there is one; a press submits.
 */
internal class MicroCtaSubmitFragment : CtaSubmitFragment<MicroColorScheme>() {
    /**
     * Lateinit: any access before findViews throws UninitializedPropertyAccessException.
     */
    private lateinit var views: MicroSubmitViews

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_submit, container, false)

    override fun findViews(view: View) {
        views = MicroSubmitViews(view)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) = views.applyColorScheme(colorScheme)

    override fun bindData(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // A missing point gives a null button text, which is passed on as is.
        val point = args.getParcelableCompat<SurveyCtaSurveyPoint>(SURVEY_POINT)
        views.bind(point?.buttonText, args.getString(SUBMIT_MESSAGE), args.getBoolean(HIDE_FOOTER)) {
            // Submits with a null answer, since a CTA point gives no answer of its own.
            submitListener.onSubmit(null)
        }
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
        private const val SUBMIT_MESSAGE = "SUBMIT_MESSAGE"
        private const val HIDE_FOOTER = "HIDE_FOOTER"

        /**
         * These keys must match the ones read in bindData; the message may be null.
         */
        fun newInstance(surveyPoint: SurveyCtaSurveyPoint, submitMessage: String?, hideFooter: Boolean) =
            MicroCtaSubmitFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SURVEY_POINT, surveyPoint)
                    putString(SUBMIT_MESSAGE, submitMessage)
                    putBoolean(HIDE_FOOTER, hideFooter)
                }
            }
    }
}
