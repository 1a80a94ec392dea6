/*
 * Base fragment for survey content screens. Once its view exists, it takes the error displayer and
 * color scheme from the host SurveyActivity. It then runs findViews, applyColorScheme and bindData
 * in that order, so subclasses can color views they have just looked up. By default an answer
 * counts as valid and getAnswer yields null. Listeners are injected through setters.
 */
package com.talsano.surveys.presentation.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talsano.surveys.SurveyActivity;
import com.talsano.surveys.entities.survey.theme.ColorScheme;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;
import com.talsano.surveys.presentation.base.listeners.ContentListener;

import java.util.List;

public abstract class ContentFragment <T extends ColorScheme> extends Fragment {
    protected ContentListener contentListener;
    protected ErrorDisplayer errorDisplayer;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a SurveyActivity, or the cast throws ClassCastException.
        errorDisplayer = ((SurveyActivity) requireActivity()).getErrorDisplayer();
        ColorScheme colorScheme=((SurveyActivity) requireActivity()).getDisplayEngine().getColorScheme();
        findViews(view);
        // The cast to T is unchecked, so a scheme of the wrong subtype fails only where the
        // subclass uses it as T.
        applyColorScheme((T)colorScheme);
        bindData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The displayer is dropped with the view and fetched again on the next onViewCreated.
        this.errorDisplayer = null;
        super.onDestroyView();
    }
    protected void findViews(@NonNull View view){}
    protected void bindData(@Nullable Bundle savedInstanceState){}
    protected abstract void applyColorScheme(T colorScheme);
    public boolean validateAnswer(){
        return true;
    }
    public void setContentListener(ContentListener contentListener){
        this.contentListener = contentListener;
    }
    /**
     * Subclasses that collect answers override this; the base returns null.
     */
    public List<SurveyAnswer> getAnswer(){
        return null;
    }
    public SubmitListener submitListener;

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }
}
