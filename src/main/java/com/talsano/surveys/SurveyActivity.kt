/*
 * Runs a parcelled survey one point at a time. onCreate reads the Survey, builds the design engine
 * in its theme, and shows the point at pointIndex: a page fragment holding a content fragment and
 * a submit fragment picked by point type. wire() points both children back at the activity and
 * gives the submit fragment an Observable of the content's validity, which onAnswerChanged
 * republishes. onSubmit records the answers, logs them, advances pointIndex and either shows the
 * next point or finishes. pointIndex is saved across recreation, and the restored fragments are
 * wired again by their tags.
 */
package com.talsano.surveys

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.talsano.surveys.entities.models.SubmitValidationType
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.helpers.Logger
import com.talsano.surveys.helpers.Observable
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.ContentFragment
import com.talsano.surveys.presentation.base.ErrorDisplayer
import com.talsano.surveys.presentation.base.SubmitFragment
import com.talsano.surveys.presentation.base.SubmitListener
import com.talsano.surveys.presentation.base.listeners.ContentListener
import com.talsano.surveys.presentation.design.DisplayDesignEngine
import com.talsano.surveys.presentation.design.DisplayDesignEngineImpl
import com.talsano.surveys.utils.extensions.getParcelableCompat

/**
 * Shows the Survey in the intent's EXTRA_SURVEY one point at a time: the page of the design
 * engine with the point's content and submit fragments. Each submission is recorded and logged,
 * and after the last point the activity finishes.
 */
class SurveyActivity : FragmentActivity(), SubmitListener, ErrorDisplayer, ContentListener {
    /**
     * Set in onCreate before super.onCreate; read for the point list, theme, colours and footer
     * settings.
     */
    private lateinit var survey: Survey
    /**
     * Holds the design engine and colour scheme; MicroSurveyPointFragment reads the colours
     * through getDisplayEngine().
     */
    private lateinit var displayEngine: DisplayEngine
    private val logger = Logger()
    /**
     * Index in survey.points of the point on screen; it equals points.size only once the last
     * point is answered.
     */
    private var pointIndex = 0
    /**
     * The content fragment currently wired; null before the first wire, so onSubmit and
     * onAnswerChanged ignore calls until then.
     */
    private var content: ContentFragment<*>? = null
    /**
     * Replaced on every wire, seeded with the new content's validity, so a submit fragment from an
     * earlier point no longer receives updates.
     */
    private var validation = Observable<Boolean>()
    /**
     * One entry per accepted submission, in order; answerDetails returns this same list typed as
     * read-only.
     */
    private val recorded = mutableListOf<AnswerDetails>()

    val answerDetails: List<AnswerDetails>
        get() = recorded

    fun getErrorDisplayer(): ErrorDisplayer = this

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has built the engine.
     */
    fun getDisplayEngine() = displayEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException with this message when the extra is
        // missing.
        survey = requireNotNull(intent.extras?.getParcelableCompat(EXTRA_SURVEY)) { "No survey in the intent" }
        val designEngine = DisplayDesignEngineImpl()
        designEngine.setTheme(survey.themeType)
        displayEngine = DisplayEngine(designEngine, survey.colorScheme)
        // The survey and engine are already set when super.onCreate restores fragments that may
        // ask the activity for them.
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            showPoint()
        } else {
            // The fragments come back by themselves and only need their listeners again
            pointIndex = savedInstanceState.getInt(POINT_INDEX)
            // The page must come back under the PAGE tag; a missing CONTENT or SUBMIT child makes
            // its cast throw.
            val page = checkNotNull(supportFragmentManager.findFragmentByTag(PAGE))
            wire(
                page.childFragmentManager.findFragmentByTag(CONTENT) as ContentFragment<*>,
                page.childFragmentManager.findFragmentByTag(SUBMIT) as SubmitFragment<*>
            )
        }
    }

    /**
     * Only the index is saved; the survey comes from the intent again, and the fragments are
     * restored by the FragmentManager.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(POINT_INDEX, pointIndex)
    }

    /**
     * Builds the page for the current point and commits it before its children, so its
     * childFragmentManager is attached when they are added. Wiring comes first, so the fragments
     * have their listeners and observable when commitNow runs their lifecycle. Replacing
     * android.R.id.content drops the previous page together with its children.
     */
    private fun showPoint() {
        val point = survey.points[pointIndex]
        val page = checkNotNull(displayEngine.designEngine.createSurveyPointFragment())
        // The setter stores the point in fresh arguments, so the page still has it after
        // recreation.
        page.surveyPoint = point
        val (content, submit) = createFragments(point)
        wire(checkNotNull(content), checkNotNull(submit))
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page, PAGE).commitNow()
        page.childFragmentManager.beginTransaction()
            .replace(R.id.talsano_point_content, content, CONTENT)
            .replace(R.id.talsano_point_submit, submit, SUBMIT)
            .commitNow()
    }

    /**
     * Picks the content and submit fragment for a point. Single and multiple choice use a REQUIRED
     * default submit; form, text and date use NONE; the other types have their own submit
     * fragments. An unknown answer type, such as "slider", throws IllegalArgumentException.
     */
    private fun createFragments(point: SurveyPoint): Pair<ContentFragment<*>?, SubmitFragment<*>?> =
        with(displayEngine.designEngine) {
            fun defaultSubmit(validationType: SubmitValidationType) =
                createDefaultSubmitFragment(getString(R.string.talsano_micro_submit), survey.hideFooter, validationType)
            when (point) {
                is SurveyNpsSurveyPoint -> createNpsContentFragment(point) to createNpsSubmitFragment(point)
                is SurveyFormSurveyPoint -> createFormFragment(point) to defaultSubmit(SubmitValidationType.NONE)
                is SurveyCtaSurveyPoint ->
                    createCtaContentFragment() to createCtaSubmitFragment(point, survey.submitMessage, survey.hideFooter)
                is SurveyQuestionSurveyPoint -> when (point.answerType) {
                    "single" -> createSingleQuestionFragment(point) to defaultSubmit(SubmitValidationType.REQUIRED)
                    "multiple" -> createMultipleQuestionFragment(point) to defaultSubmit(SubmitValidationType.REQUIRED)
                    "text" -> createTextQuestionFragment(point) to defaultSubmit(SubmitValidationType.NONE)
                    "date" -> createDateFragment(point) to defaultSubmit(SubmitValidationType.NONE)
                    "csat" -> createCsatContentFragment(point) to createCsatSubmitFragment(point)
                    "smiley_scale" -> createSmileyScaleContentFragment(point) to createSmileyScaleSubmitFragment(point)
                    "numerical_scale" -> createNumericalContentFragment(point) to createNumericalSubmitFragment(point)
                    "rating" -> createShapeContentFragment(point) to createShapeSubmitFragment(point)
                    else -> throw IllegalArgumentException("No screen for the answer type ${point.answerType}")
                }
                else -> throw IllegalArgumentException("No screen for the point type ${point.getAnswerType()}")
            }
        }

    /**
     * The validity Observable is created before the submit fragment gets it, so it starts with the
     * content's current state.
     */
    private fun wire(content: ContentFragment<*>, submit: SubmitFragment<*>) {
        this.content = content
        validation = Observable(content.validateAnswer())
        content.setSubmitListener(this)
        content.setContentListener(this)
        submit.setSubmitListener(this)
        submit.setContentInitialValidationStateObservable(validation)
    }

    /**
     * Re-checks the content after each change so that the submit fragment can switch its button.
     */
    override fun onAnswerChanged() {
        content?.let { validation.publish(it.validateAnswer()) }
    }

    /**
     * A tapped answer arrives non-null and is recorded as a one-item list. A button passes null,
     * and the content's answer list is recorded, or an empty list if it has none.
     */
    override fun onSubmit(answer: SurveyAnswer?) {
        val content = content ?: return
        // A button submits the content's answer only once the content has a valid one
        if (answer == null && !content.validateAnswer()) return
        val answers = if (answer != null) listOf(answer) else content.answer ?: emptyList()
        // The point is read before pointIndex moves, so the record names the point that was
        // answered; with eleven points, the eleventh submit sets pointIndex to 11 and finishes.
        val point = survey.points[pointIndex]
        recorded.add(AnswerDetails(answers, point, survey))
        logger.log("Answered point ${point.id}: ${TalsanoAnswerFactory.createTalsanoAnswer(point, answers, true)}")
        pointIndex++
        if (pointIndex < survey.points.size) showPoint() else finish()
    }

    /**
     * What the survey's screens are shown with: the design engine in the survey's theme, and its
     * colours.
     */
    class DisplayEngine(val designEngine: DisplayDesignEngine, val colorScheme: ColorScheme)

    companion object {
        /**
         * Public key under which callers put the Parcelable Survey into the intent.
         */
        const val EXTRA_SURVEY = "com.talsano.surveys.SURVEY"
        private const val POINT_INDEX = "POINT_INDEX"
        /**
         * Tags by which onCreate finds the page and its two children after recreation.
         */
        private const val PAGE = "PAGE"
        private const val CONTENT = "CONTENT"
        private const val SUBMIT = "SUBMIT"
    }
}
