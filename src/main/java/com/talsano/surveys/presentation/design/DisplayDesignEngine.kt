/*
 * Declares the per-theme factory for survey screens. Each create method takes the point data it
 * needs and returns a fragment whose colour scheme type is hidden behind out ColorScheme, so a
 * caller can hold any theme's fragment. The theme is chosen with setTheme, and it decides which
 * concrete fragments come back. Nine of the methods may return null. The form, date, NPS, CSAT,
 * numerical and shape methods must always return a fragment.
 */
package com.talsano.surveys.presentation.design

import com.talsano.surveys.entities.models.SubmitValidationType
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.presentation.base.DefaultSubmitFragment
import com.talsano.surveys.presentation.base.SurveyPointFragment
import com.talsano.surveys.presentation.cta.CtaContentFragment
import com.talsano.surveys.presentation.cta.CtaSubmitFragment
import com.talsano.surveys.presentation.form.FormFragment
import com.talsano.surveys.presentation.nps.NpsContentFragment
import com.talsano.surveys.presentation.nps.NpsSubmitFragment
import com.talsano.surveys.presentation.question.csat.CsatContentFragment
import com.talsano.surveys.presentation.question.csat.CsatSubmitFragment
import com.talsano.surveys.presentation.question.date.QuestionDateFragment
import com.talsano.surveys.presentation.question.multiple.QuestionMultipleFragment
import com.talsano.surveys.presentation.question.numerical.NumericalContentFragment
import com.talsano.surveys.presentation.question.numerical.NumericalSubmitFragment
import com.talsano.surveys.presentation.question.shape.ShapeContentFragment
import com.talsano.surveys.presentation.question.shape.ShapeSubmitFragment
import com.talsano.surveys.presentation.question.single.QuestionSingleFragment
import com.talsano.surveys.presentation.question.smileyscale.SmileyScaleContentFragment
import com.talsano.surveys.presentation.question.smileyscale.SmileyScaleSubmitFragment
import com.talsano.surveys.presentation.question.text.QuestionTextFragment

/**
 * Gives the page and the content and submit fragments of each survey point in the theme set
 * through setTheme.
 */
interface DisplayDesignEngine {
    /**
     * Unlike the methods below, this one takes no survey point. It and the next eight may return
     * null, so a caller must handle a missing fragment.
     */
    fun createSurveyPointFragment(): SurveyPointFragment<out ColorScheme>?
    fun createDefaultSubmitFragment(
        submitText: String,
        hideFooter: Boolean,
        validationType: SubmitValidationType?
    ): DefaultSubmitFragment<out ColorScheme>?
    fun createSingleQuestionFragment(surveyPoint: SurveyQuestionSurveyPoint): QuestionSingleFragment<out ColorScheme>?
    fun createMultipleQuestionFragment(surveyPoint: SurveyQuestionSurveyPoint): QuestionMultipleFragment<out ColorScheme>?
    fun createCtaContentFragment(): CtaContentFragment<out ColorScheme>?
    fun createTextQuestionFragment(surveyPoint: SurveyQuestionSurveyPoint): QuestionTextFragment<out ColorScheme>?
    fun createCtaSubmitFragment(
        surveyPoint: SurveyCtaSurveyPoint,
        submitMessage: String?,
        hideFooter: Boolean
    ): CtaSubmitFragment<out ColorScheme>?
    fun createSmileyScaleContentFragment(surveyPoint: SurveyQuestionSurveyPoint): SmileyScaleContentFragment<out ColorScheme>?
    fun createSmileyScaleSubmitFragment(surveyPoint: SurveyQuestionSurveyPoint): SmileyScaleSubmitFragment<out ColorScheme>?
    fun createFormFragment(surveyPoint: SurveyFormSurveyPoint): FormFragment<out ColorScheme>
    /**
     * Like createFormFragment, this method and every one down to createShapeSubmitFragment has a
     * non-nullable return, so an implementation must supply each of them for its theme.
     */
    fun createDateFragment(surveyPoint: SurveyQuestionSurveyPoint): QuestionDateFragment<out ColorScheme>
    /**
     * NPS, CSAT, numerical and shape points each get two fragments, a content one and a submit
     * one, from two calls given the same point.
     */
    fun createNpsContentFragment(surveyPoint: SurveyNpsSurveyPoint): NpsContentFragment<out ColorScheme>
    fun createNpsSubmitFragment(surveyPoint: SurveyNpsSurveyPoint): NpsSubmitFragment<out ColorScheme>
    fun createCsatContentFragment(surveyPoint: SurveyQuestionSurveyPoint): CsatContentFragment<out ColorScheme>
    fun createCsatSubmitFragment(surveyPoint: SurveyQuestionSurveyPoint): CsatSubmitFragment<out ColorScheme>
    fun createNumericalContentFragment(surveyPoint: SurveyQuestionSurveyPoint): NumericalContentFragment<out ColorScheme>
    fun createNumericalSubmitFragment(surveyPoint: SurveyQuestionSurveyPoint): NumericalSubmitFragment<out ColorScheme>
    fun createShapeContentFragment(surveyPoint: SurveyQuestionSurveyPoint): ShapeContentFragment<out ColorScheme>
    fun createShapeSubmitFragment(surveyPoint: SurveyQuestionSurveyPoint): ShapeSubmitFragment<out ColorScheme>
    fun clearTheme()
    /**
     * Call this before any create method, because the theme given here decides the fragments they
     * build.
     */
    fun setTheme(themeType: ThemeType)
}
