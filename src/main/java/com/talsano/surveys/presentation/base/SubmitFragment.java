/*
 * Base fragment for the submit area of a survey screen. It builds its view with the same
 * findViews, applyColorScheme and bindData sequence as the content fragments. It also observes a
 * Boolean validation state published for the content, forwarding each value to
 * onContentInitialValidationStateUpdate. Observation is registered in onStart and removed in
 * onStop, so updates arrive only while the fragment is started.
 */
package com.talsano.surveys.presentation.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talsano.surveys.SurveyActivity;
import com.talsano.surveys.entities.survey.theme.ColorScheme;
import com.talsano.surveys.helpers.Observable;

public abstract class SubmitFragment<T extends ColorScheme> extends Fragment implements Observable.Observer<Boolean> {
    protected Observable<Boolean> contentInitialValidationStateObservable;
    protected SubmitListener submitListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // The host must be a SurveyActivity, and the scheme is cast unchecked to T.
        applyColorScheme((T)((SurveyActivity) requireActivity()).getDisplayEngine().getColorScheme());
        bindData(savedInstanceState);
    }

    protected void findViews(View view){
    }
    protected void bindData(Bundle savedInstanceState){

    }

    @Override
    public void onStart() {
        super.onStart();
        // setContentInitialValidationStateObservable must have been called before onStart;
        // otherwise this call throws NullPointerException.
        contentInitialValidationStateObservable.addObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        contentInitialValidationStateObservable.removeObserver(this);
    }

    @Override
    public void update(Boolean valid) {
        // Auto-unboxing means a null value published by the observable would throw
        // NullPointerException here.
        onContentInitialValidationStateUpdate(valid);
    }
    protected abstract void applyColorScheme(T colorScheme) ;
    /**
     * The default ignores validation changes; subclasses override it to enable or disable
     * submission.
     */
    protected void onContentInitialValidationStateUpdate(boolean valid) {
    }
    public void setContentInitialValidationStateObservable(Observable<Boolean> contentInitialValidationStateObservable) {
        this.contentInitialValidationStateObservable = contentInitialValidationStateObservable;
    }
    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }
}
