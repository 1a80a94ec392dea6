/*
 * Builds a micro-theme form at bind time. bindData reads the parceled form point and adds one
 * EditText per field name to the answers group, in the point's order. The EditTexts are kept in
 * fields, and getAnswer builds one SurveyAnswer from each. group and colorScheme are lateinit, so
 * findViews and applyColorScheme must run before bindData.
 */
package com.talsano.surveys.presentation.form.micro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.form.FormFragment
import com.talsano.surveys.utils.extensions.applyAnswerColorScheme
import com.talsano.surveys.utils.extensions.getParcelableCompat

/**
 * A field for each of the point's fields, labelled by its hint.
 */
internal class MicroFormFragment : FormFragment<MicroColorScheme>() {
    private lateinit var group: RadioGroup
    private lateinit var colorScheme: MicroColorScheme
    /**
     * Keyed by field name in insertion order, so getAnswer lists the fields as the point gave
     * them. A repeated name keeps only its last EditText here, though both are shown.
     */
    private val fields = mutableMapOf<String, EditText>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_answers, container, false)

    override fun findViews(view: View) {
        group = view.findViewById(R.id.fragment_micro_answers_group)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    override fun bindData(savedInstanceState: Bundle?) {
        // A missing argument or a null field list gives no fields and an empty answer list.
        for (field in arguments?.getParcelableCompat<SurveyFormSurveyPoint>(SURVEY_POINT)?.fields.orEmpty()) {
            fields[field] = EditText(requireContext()).apply {
                hint = field
                applyAnswerColorScheme(colorScheme)
                group.addView(this)
            }
        }
    }

    /**
     * One answer a field: the field as the answer and its text as the content.
     */
    override fun getAnswer(): List<SurveyAnswer> = fields.map { (field, editText) ->
        SurveyAnswer().apply {
            answer = field
            // An untouched field still yields an answer, with empty content.
            content = editText.text.toString()
        }
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"

        fun newInstance(surveyPoint: SurveyFormSurveyPoint) =
            MicroFormFragment().apply { arguments = bundleOf(SURVEY_POINT to surveyPoint) }
    }
}
