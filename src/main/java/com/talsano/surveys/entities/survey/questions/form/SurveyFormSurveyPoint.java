/*
 * A form point holding one label per field. The labels are copied into its own ArrayList, so later
 * changes to the caller's list do not reach it. Its answer type is "form".
 */
package com.talsano.surveys.entities.survey.questions.form;

import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import java.util.ArrayList;
import java.util.List;

public class SurveyFormSurveyPoint extends SurveyPoint {
    /**
     * The label of each field.
     */
    public final List<String> fields;

    public SurveyFormSurveyPoint(long id, String title, List<String> fields) {
        super(id, title);
        this.fields = new ArrayList<>(fields);
    }

    @Override
    public String getAnswerType() {
        return "form";
    }
}
