/*
 * An NPS point with its end labels and layout. Its answer type is "nps", and SurveyActivity picks
 * its screens by class.
 */
package com.talsano.surveys.entities.survey.questions.nps;

import com.talsano.surveys.entities.survey.questions.SurveyPoint;

public class SurveyNpsSurveyPoint extends SurveyPoint {
    public final NpsSettings settings;

    public SurveyNpsSurveyPoint(long id, String title, NpsSettings settings) {
        super(id, title);
        this.settings = settings;
    }

    @Override
    public String getAnswerType() {
        return "nps";
    }
}
