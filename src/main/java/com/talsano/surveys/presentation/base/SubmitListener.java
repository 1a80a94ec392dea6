package com.talsano.surveys.presentation.base;

import androidx.annotation.Nullable;

import com.talsano.surveys.infrastructure.network.SurveyAnswer;

/**
 * SurveyActivity implements this and moves to the next point after each recorded submission.
 */
public interface SubmitListener {
    /**
     * A tapped answer submits itself; a submit button passes null, and the content's answer is
     * taken instead.
     */
    void onSubmit(@Nullable SurveyAnswer answer);
}
