package com.talsano.surveys.entities.survey.questions;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One point of a survey. Points travel in bundles whole, as their serialized form, so every
 * subclass shares the one CREATOR.
 */
public abstract class SurveyPoint implements Parcelable, Serializable {
    public final long id;
    public final String title;

    protected SurveyPoint(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public abstract String getAnswerType();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object, subclass fields included, is written as its serialized form. Every
        // field a subclass adds must therefore be Serializable.
        dest.writeSerializable(this);
    }

    /**
     * Parcel finds this public static field through each subclass too, so subclasses declare no
     * CREATOR of their own.
     */
    public static final Creator<SurveyPoint> CREATOR = new Creator<SurveyPoint>() {
        @Override
        public SurveyPoint createFromParcel(Parcel source) {
            return (SurveyPoint) source.readSerializable();
        }

        @Override
        public SurveyPoint[] newArray(int size) {
            return new SurveyPoint[size];
        }
    };
}
