/*
 * The MICRO theme's page for one point, built from fragment_micro_survey_point. Once its view is
 * created, it paints the background and the title with the colours of the hosting SurveyActivity's
 * display engine and shows the point's title from its arguments. The casts throw unless the host
 * is a SurveyActivity with a MicroColorScheme.
 */
package com.talsano.surveys.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talsano.surveys.R
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

internal class MicroSurveyPointFragment : SurveyPointFragment<MicroColorScheme>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_survey_point, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorScheme = (requireActivity() as SurveyActivity).getDisplayEngine().colorScheme as MicroColorScheme
        view.setBackgroundColor(colorScheme.background)
        view.findViewById<TextView>(R.id.fragment_micro_survey_point_title).apply {
            setTextColor(colorScheme.header)
            // The title is left null if the arguments hold no point.
            text = surveyPoint?.title
        }
    }
}
