/*
 * A closing call-to-action point carrying its button text. Its answer type is "cta", and
 * SurveyActivity matches it by class.
 */
package com.talsano.surveys.entities.survey.questions.cta;

import com.talsano.surveys.entities.survey.questions.SurveyPoint;

public class SurveyCtaSurveyPoint extends SurveyPoint {
    public final String buttonText;

    public SurveyCtaSurveyPoint(long id, String title, String buttonText) {
        super(id, title);
        this.buttonText = buttonText;
    }

    @Override
    public String getAnswerType() {
        return "cta";
    }
}
