package com.talsano.surveys.presentation.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.utils.extensions.getParcelableCompat

/**
 * The page of one survey point: its title, with the content and submit fragments as children in
 * the containers R.id.talsano_point_content and R.id.talsano_point_submit.
 */
abstract class SurveyPointFragment<T : ColorScheme> : Fragment() {
    /**
     * Kept in the arguments so the point survives recreation.
     */
    var surveyPoint: SurveyPoint?
        get() = arguments?.getParcelableCompat(SURVEY_POINT)
        set(value) {
            // Replaces the whole arguments bundle, so set it before the fragment is added.
            arguments = Bundle().apply { putParcelable(SURVEY_POINT, value) }
        }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
    }
}
