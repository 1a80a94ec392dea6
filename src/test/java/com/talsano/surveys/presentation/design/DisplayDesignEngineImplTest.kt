/*
 * Checks DisplayDesignEngineImpl as a fragment factory that depends on the theme set on it. After
 * setTheme with the micro theme, each create method returns the fragment class named beside it.
 * With no theme, whether before any set or after clearTheme, each method throws
 * IllegalArgumentException. The factories list pairs every expected class name with a lambda, so
 * both tests walk the same calls.
 */
package com.talsano.surveys.presentation.design

import com.talsano.surveys.entities.models.SubmitValidationType
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.NpsSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.ThemeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplayDesignEngineImplTest {
    private val engine = DisplayDesignEngineImpl()
    /**
     * An empty answer list is enough here, because only the class of each returned fragment is
     * checked.
     */
    private val question = SurveyQuestionSurveyPoint(1, "Q", "single", emptyList())
    private val nps = SurveyNpsSurveyPoint(2, "N", NpsSettings(null, null, null))
    /**
     * Property initialisers run in order, so engine, question and nps exist before this list is
     * built; the lambdas delay each call, so the theme at call time decides the result.
     */
    private val factories: List<Pair<String, () -> Any?>> = listOf(
        "MicroSurveyPointFragment" to { engine.createSurveyPointFragment() },
        "MicroDefaultSubmitFragment" to { engine.createDefaultSubmitFragment("Send", false, SubmitValidationType.NONE) },
        "MicroQuestionSingleFragment" to { engine.createSingleQuestionFragment(question) },
        "MicroQuestionMultipleFragment" to { engine.createMultipleQuestionFragment(question) },
        "MicroEmptyCtaContentFragment" to { engine.createCtaContentFragment() },
        "MicroQuestionTextFragment" to { engine.createTextQuestionFragment(question) },
        "MicroCtaSubmitFragment" to { engine.createCtaSubmitFragment(SurveyCtaSurveyPoint(3, "C", "Go"), null, true) },
        "MicroSmileyScaleContentFragment" to { engine.createSmileyScaleContentFragment(question) },
        "MicroEmptySmileyScaleSubmitFragment" to { engine.createSmileyScaleSubmitFragment(question) },
        "MicroFormFragment" to { engine.createFormFragment(SurveyFormSurveyPoint(4, "F", listOf("a"))) },
        "MicroQuestionDateFragment" to { engine.createDateFragment(question) },
        "MicroNpsContentFragment" to { engine.createNpsContentFragment(nps) },
        "MicroEmptyNpsSubmitFragment" to { engine.createNpsSubmitFragment(nps) },
        "MicroCsatContentFragment" to { engine.createCsatContentFragment(question) },
        "MicroEmptyCsatSubmitFragment" to { engine.createCsatSubmitFragment(question) },
        "MicroNumericalContentFragment" to { engine.createNumericalContentFragment(question) },
        "MicroEmptyNumericalSubmitFragment" to { engine.createNumericalSubmitFragment(question) },
        "MicroShapeContentFragment" to { engine.createShapeContentFragment(question) },
        "MicroEmptyShapeSubmitFragment" to { engine.createShapeSubmitFragment(question) }
    )

    @Test
    fun theMicroThemeGivesAMicroFragmentForEveryPointType() {
        engine.setTheme(ThemeType.MICRO)
        for ((name, create) in factories) {
            // simpleName compares only the bare class name, and the !! fails the test if a factory
            // returns null.
            assertEquals(name, create()!!.javaClass.simpleName)
        }
    }

    @Test
    fun everyFactoryThrowsWithoutATheme() {
        for ((_, create) in factories) {
            // assertThrows fails if the call returns normally or throws a different type.
            assertThrows(IllegalArgumentException::class.java) { create() }
        }
        engine.setTheme(ThemeType.MICRO)
        // clearTheme has to bring back the no-theme state, not leave the micro theme in place.
        engine.clearTheme()
        for ((_, create) in factories) {
            assertThrows(IllegalArgumentException::class.java) { create() }
        }
    }
}
