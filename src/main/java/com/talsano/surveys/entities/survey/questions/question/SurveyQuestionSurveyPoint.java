package com.talsano.surveys.entities.survey.questions.question;

import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A question whose answer type ("single", "multiple", "text", "date", "csat", "smiley_scale",
 * "numerical_scale" or "rating") picks its screen.
 */
public class SurveyQuestionSurveyPoint extends SurveyPoint {
    /**
     * SurveyActivity throws IllegalArgumentException for any answer type outside the listed ones.
     */
    private final String answerType;
    public final List<QuestionPointAnswer> answers;

    public SurveyQuestionSurveyPoint(long id, String title, String answerType, List<QuestionPointAnswer> answers) {
        super(id, title);
        this.answerType = answerType;
        // Copied into an ArrayList so the point stays Serializable and the caller's list stays
        // separate.
        this.answers = new ArrayList<>(answers);
    }

    @Override
    public String getAnswerType() {
        return answerType;
    }
}
