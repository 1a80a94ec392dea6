package com.talsano.surveys.infrastructure.network;

/**
 * One answer to a point: the chosen answer's id, or a score as answerId, and its text.
 */
public class SurveyAnswer {
    /**
     * Every field starts null, and an answer fills only the ones it uses.
     */
    public Long questionAnswerId;
    public Long answerId;
    public String answer;
    public String content;
}
