/*
 * Builds the concrete fragment for each kind of survey element according to the currently selected
 * theme. The only state is the single currentTheme field: setTheme writes it, clearTheme resets it
 * to null, and every factory reads it at call time. Callers must call setTheme before asking for
 * any fragment, because each factory throws while the theme is null. Only ThemeType.MICRO has a
 * branch, so every factory also throws for any other theme value. Whenever a factory succeeds, the
 * fragment it returns is a Micro variant.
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
import com.talsano.surveys.presentation.base.MicroDefaultSubmitFragment
import com.talsano.surveys.presentation.base.MicroSurveyPointFragment
import com.talsano.surveys.presentation.base.SurveyPointFragment
import com.talsano.surveys.presentation.cta.CtaContentFragment
import com.talsano.surveys.presentation.cta.CtaSubmitFragment
import com.talsano.surveys.presentation.cta.MicroCtaSubmitFragment
import com.talsano.surveys.presentation.cta.MicroEmptyCtaContentFragment
import com.talsano.surveys.presentation.form.FormFragment
import com.talsano.surveys.presentation.form.micro.MicroFormFragment
import com.talsano.surveys.presentation.nps.NpsContentFragment
import com.talsano.surveys.presentation.nps.NpsSubmitFragment
import com.talsano.surveys.presentation.nps.micro.MicroEmptyNpsSubmitFragment
import com.talsano.surveys.presentation.nps.micro.MicroNpsContentFragment
import com.talsano.surveys.presentation.question.csat.CsatContentFragment
import com.talsano.surveys.presentation.question.csat.CsatSubmitFragment
import com.talsano.surveys.presentation.question.csat.micro.MicroCsatContentFragment
import com.talsano.surveys.presentation.question.csat.micro.MicroEmptyCsatSubmitFragment
import com.talsano.surveys.presentation.question.date.QuestionDateFragment
import com.talsano.surveys.presentation.question.date.micro.MicroQuestionDateFragment
import com.talsano.surveys.presentation.question.multiple.QuestionMultipleFragment
import com.talsano.surveys.presentation.question.multiple.micro.MicroQuestionMultipleFragment
import com.talsano.surveys.presentation.question.numerical.NumericalContentFragment
import com.talsano.surveys.presentation.question.numerical.NumericalSubmitFragment
import com.talsano.surveys.presentation.question.numerical.micro.MicroEmptyNumericalSubmitFragment
import com.talsano.surveys.presentation.question.numerical.micro.MicroNumericalContentFragment
import com.talsano.surveys.presentation.question.shape.ShapeContentFragment
import com.talsano.surveys.presentation.question.shape.ShapeSubmitFragment
import com.talsano.surveys.presentation.question.shape.micro.MicroEmptyShapeSubmitFragment
import com.talsano.surveys.presentation.question.shape.micro.MicroShapeContentFragment
import com.talsano.surveys.presentation.question.single.QuestionSingleFragment
import com.talsano.surveys.presentation.question.single.micro.MicroQuestionSingleFragment
import com.talsano.surveys.presentation.question.smileyscale.SmileyScaleContentFragment
import com.talsano.surveys.presentation.question.smileyscale.SmileyScaleSubmitFragment
import com.talsano.surveys.presentation.question.smileyscale.micro.MicroEmptySmileyScaleSubmitFragment
import com.talsano.surveys.presentation.question.smileyscale.micro.MicroSmileyScaleContentFragment
import com.talsano.surveys.presentation.question.text.QuestionTextFragment
import com.talsano.surveys.presentation.question.text.micro.MicroQuestionTextFragment

/**
 * Keeps no reference to the fragments it returns, so the same instance can be re-themed by calling
 * setTheme again between requests.
 */
class DisplayDesignEngineImpl : DisplayDesignEngine {
    /**
     * Starts as null, which every factory treats as no theme. The setter is private, so only
     * setTheme and clearTheme change it, while outside code can still read which theme is active.
     */
    var currentTheme: ThemeType? = null
        private set

    /**
     * The nullable return type allows null, but this body never returns it: it either returns a
     * new MicroSurveyPointFragment or throws. The empty else lets every non-MICRO value, including
     * null, fall through to the throw. For example, a call made before setTheme throws with a
     * message ending in "null".
     */
    override fun createSurveyPointFragment(): SurveyPointFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroSurveyPointFragment()
            else -> {}
        }

        // Reached for any theme other than MICRO. The same when-then-throw pattern and message
        // repeat in every factory below, so supporting another theme means adding a branch to each
        // of them.
        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * Passes submitText, hideFooter and validationType unchanged to the Micro factory.
     * validationType may be null, and this method does not inspect any of the three.
     */
    override fun createDefaultSubmitFragment(
        submitText: String,
        hideFooter: Boolean,
        validationType: SubmitValidationType?
    ): DefaultSubmitFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroDefaultSubmitFragment.newInstance(
                submitText,
                hideFooter,
                validationType
            )
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * Hands the point straight to the Micro fragment's newInstance. The same
     * SurveyQuestionSurveyPoint type also feeds the multiple, text, date, smiley, CSAT, numerical
     * and shape factories, so which fragment a point gets depends on which method the caller
     * picks, not on anything checked here.
     */
    override fun createSingleQuestionFragment(surveyPoint: SurveyQuestionSurveyPoint): QuestionSingleFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroQuestionSingleFragment.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createMultipleQuestionFragment(surveyPoint: SurveyQuestionSurveyPoint): QuestionMultipleFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroQuestionMultipleFragment.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * Takes no survey point and builds the empty CTA content fragment with its no-argument
     * constructor, unlike the content factories that receive a point.
     */
    override fun createCtaContentFragment(): CtaContentFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroEmptyCtaContentFragment()
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createTextQuestionFragment(surveyPoint: SurveyQuestionSurveyPoint): QuestionTextFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroQuestionTextFragment.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * submitMessage may be null and is forwarded as is, together with the CTA point and
     * hideFooter.
     */
    override fun createCtaSubmitFragment(
        surveyPoint: SurveyCtaSurveyPoint,
        submitMessage: String?,
        hideFooter: Boolean
    ): CtaSubmitFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroCtaSubmitFragment.newInstance(surveyPoint, submitMessage, hideFooter)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createSmileyScaleContentFragment(surveyPoint: SurveyQuestionSurveyPoint): SmileyScaleContentFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroSmileyScaleContentFragment.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * surveyPoint is accepted but not used in the MICRO branch, which builds the empty submit
     * fragment with its no-argument constructor. The NPS, CSAT, numerical and shape submit
     * factories follow the same shape, so in each pair only the content half receives the point.
     */
    override fun createSmileyScaleSubmitFragment(surveyPoint: SurveyQuestionSurveyPoint): SmileyScaleSubmitFragment<out ColorScheme>? {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroEmptySmileyScaleSubmitFragment()
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * Declared with a non-null return type, unlike the factories above, so callers need no null
     * check; failure shows up only as the exception below.
     */
    override fun createFormFragment(surveyPoint: SurveyFormSurveyPoint): FormFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroFormFragment.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * Goes through the companion object named Factory rather than a direct newInstance, as the NPS
     * and CSAT content factories below also do.
     */
    override fun createDateFragment(surveyPoint: SurveyQuestionSurveyPoint): QuestionDateFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroQuestionDateFragment.Factory.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createNpsContentFragment(surveyPoint: SurveyNpsSurveyPoint): NpsContentFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroNpsContentFragment.Factory.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * As with the other empty submit fragments, the NPS point is not passed on; only
     * createNpsContentFragment hands it to a fragment.
     */
    override fun createNpsSubmitFragment(surveyPoint: SurveyNpsSurveyPoint): NpsSubmitFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroEmptyNpsSubmitFragment()
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createCsatContentFragment(surveyPoint: SurveyQuestionSurveyPoint): CsatContentFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroCsatContentFragment.Factory.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createCsatSubmitFragment(surveyPoint: SurveyQuestionSurveyPoint): CsatSubmitFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroEmptyCsatSubmitFragment()
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * Uses a direct newInstance on the Micro numerical fragment, passing the point through without
     * reading it.
     */
    override fun createNumericalContentFragment(surveyPoint: SurveyQuestionSurveyPoint): NumericalContentFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroNumericalContentFragment.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createNumericalSubmitFragment(surveyPoint: SurveyQuestionSurveyPoint): NumericalSubmitFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroEmptyNumericalSubmitFragment()
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createShapeContentFragment(surveyPoint: SurveyQuestionSurveyPoint): ShapeContentFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroShapeContentFragment.newInstance(surveyPoint)
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    override fun createShapeSubmitFragment(surveyPoint: SurveyQuestionSurveyPoint): ShapeSubmitFragment<out ColorScheme> {
        when (currentTheme) {
            ThemeType.MICRO -> return MicroEmptyShapeSubmitFragment()
            else -> {}
        }

        throw IllegalArgumentException("No support for this question type in current theme: $currentTheme")
    }

    /**
     * From here on, every factory throws IllegalArgumentException until setTheme is called again.
     */
    override fun clearTheme() {
        currentTheme = null
    }

    /**
     * Overwrites any earlier theme without checks and takes effect on the next factory call;
     * fragments created before this call are not touched here.
     */
    override fun setTheme(themeType: ThemeType) {
        currentTheme = themeType
    }
}
