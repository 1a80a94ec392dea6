/*
 * Runs SurveyActivity under Robolectric with micro-themed surveys built in code, taps and types
 * into the rendered views, and checks both the screens and the answers collected in answerDetails.
 * start wraps the points in a Survey, passes it as EXTRA_SURVEY and runs setup, so the first point
 * is on screen when start returns. The extension helpers find views by id, idle the main looper
 * before reading recycler items, and flatten each answer to questionAnswerId:answer:content.
 * Config qualifiers fix the screen size and density that the NPS layout tests compute with.
 */
package com.talsano.surveys

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.AnswerLayout
import com.talsano.surveys.entities.survey.questions.nps.NpsSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.helpers.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SurveyActivityTest {
    /**
     * Answer ids are id * 10 + index, so the third answer of question 2 gets 22; the expected
     * strings below follow from this.
     */
    private fun question(id: Long, type: String, vararg answers: String) =
        SurveyQuestionSurveyPoint(id, "Question $id", type, answers.mapIndexed { i, text -> QuestionPointAnswer(id * 10 + i, text) })

    private fun nps(layout: AnswerLayout?) = SurveyNpsSurveyPoint(1, "NPS", NpsSettings(layout, "Not likely", "Very likely"))

    private fun start(vararg points: SurveyPoint, hideFooter: Boolean = false): ActivityController<SurveyActivity> {
        val survey = Survey("s", points.toList(), ThemeType.MICRO, MicroColorScheme(Color.WHITE, Color.BLACK, Color.BLUE), "Thanks", hideFooter)
        val intent = Intent(RuntimeEnvironment.getApplication(), SurveyActivity::class.java)
            .putExtra(SurveyActivity.EXTRA_SURVEY, survey)
        return Robolectric.buildActivity(SurveyActivity::class.java, intent).setup()
    }

    private fun <T : View> SurveyActivity.view(id: Int): T = findViewById(id)
    private fun SurveyActivity.items(list: Int = R.id.fragment_micro_csat_recycler): List<TextView> {
        // Idling lets pending layout and fragment work finish; without it a view holder can be
        // missing and the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = view<RecyclerView>(list)
        // Every adapter position must already have a bound TextView on screen, or the !! throws.
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
    }
    private fun SurveyActivity.npsItems() = items(R.id.fragment_micro_nps_recycler)
    private fun SurveyActivity.choice(index: Int): View = view<ViewGroup>(R.id.fragment_micro_answers_group).getChildAt(index)
    private fun SurveyActivity.submit() = view<Button>(R.id.fragment_micro_submit_button).performClick()
    /**
     * A null id or content prints as null, so null:Faster:Faster means an answer with no id whose
     * answer and content are equal.
     */
    private fun SurveyActivity.answers() = answerDetails.map { details -> details.answers.map { "${it.questionAnswerId}:${it.answer}:${it.content}" } }

    @Test
    fun showsEachPointInItsPageAndFinishesAfterTheLast() {
        val activity = start(question(1, "csat", "Bad", "Good"), question(2, "rating", "One", "Two")).get()
        assertEquals("Question 1", activity.view<TextView>(R.id.fragment_micro_survey_point_title).text)
        // CSAT lists its answers reversed, so item 0 is Good with id 11; tapping it submits at
        // once and shows question 2.
        activity.items()[0].performClick()
        assertEquals("Question 2", activity.view<TextView>(R.id.fragment_micro_survey_point_title).text)
        // Rating keeps its order, so item 1 is Two with id 21; answering the last point finishes
        // the activity.
        activity.items()[1].performClick()

        assertTrue(activity.isFinishing)
        assertEquals(listOf(listOf("11:Good:null"), listOf("21:Two:null")), activity.answers())
        assertEquals("Answered point 2: TalsanoAnswer(answerType=rating, id=21, ids=null, value=Two)", ShadowLog.getLogsForTag(Logger.TAG).last().msg)
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp-port")
    fun npsIsAVerticalColumnByDefaultAndATapSubmitsTheScore() {
        val activity = start(nps(null)).get()
        val recycler = activity.view<RecyclerView>(R.id.fragment_micro_nps_recycler)
        // With no layout set, portrait shows the 0 to 10 scale as one vertical list.
        assertEquals(LinearLayoutManager.VERTICAL, (recycler.layoutManager as LinearLayoutManager).orientation)
        val items = activity.npsItems()
        // In the vertical list the two end items carry their descriptions after two spaces, and
        // the separate left label is hidden.
        assertEquals(listOf("0  Not likely", "1", "9", "10  Very likely"), listOf(items[0], items[1], items[9], items[10]).map { it.text.toString() })
        assertEquals(View.GONE, activity.view<View>(R.id.fragment_micro_nps_label_left).visibility)

        items[9].performClick()
        // The tapped score becomes both the answerId and the content, here 9 and "9".
        assertEquals(9L, activity.answerDetails.single().answers.single().answerId)
        assertEquals("9", activity.answerDetails.single().answers.single().content)
    }

    @Test
    fun horizontalNpsInPortraitIsTwoRowsWithDescribedLabels() {
        val activity = start(nps(AnswerLayout.Horizontal)).get()
        val manager = activity.view<RecyclerView>(R.id.fragment_micro_nps_recycler).layoutManager as StaggeredGridLayoutManager
        assertEquals(2, manager.spanCount)
        // Two spans take adapter positions in turn, so the order 0, 6, 1, 7 starts one span with
        // 0, 1 and the other with 6, 7.
        assertEquals(listOf("0", "6", "1", "7"), activity.npsItems().take(4).map { it.text.toString() })
        assertEquals("0 = Not likely", activity.view<TextView>(R.id.fragment_micro_nps_label_left).text)
        assertEquals("10 = Very likely", activity.view<TextView>(R.id.fragment_micro_nps_label_right).text)
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-port-mdpi")
    fun portraitNpsItemsStopAtTheirMaxSizeAndAreCentred() {
        // mdpi makes one dp one pixel, so the widths below read directly in dp.
        val activity = start(nps(AnswerLayout.Horizontal)).get()
        val first = activity.npsItems()[0]
        val manager = activity.view<RecyclerView>(R.id.fragment_micro_nps_recycler).layoutManager!!
        // 480 less 2 x 16 padding leaves 448: six items of at most 48 and five gaps of 8 leave 120
        assertEquals(48, first.width)
        // The 120 left over is split to centre the row, giving 60 as the first item's left
        // decoration.
        assertEquals(60, manager.getLeftDecorationWidth(first))
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-port-mdpi")
    fun portraitNpsItemsShrinkToTheScreen() {
        val activity = start(nps(AnswerLayout.Horizontal)).get()
        val first = activity.npsItems()[0]
        val manager = activity.view<RecyclerView>(R.id.fragment_micro_nps_recycler).layoutManager!!
        // 320 less 32 leaves 288, and 248 of it after the gaps: six items of 41
        assertEquals(41, first.width)
        // Items that were shrunk to fit get no left offset for centring.
        assertEquals(0, manager.getLeftDecorationWidth(first))
    }

    @Test
    @Config(qualifiers = "land")
    fun npsInLandscapeIsOneRowWithItsPlainLabels() {
        val activity = start(nps(null)).get()
        val manager = activity.view<RecyclerView>(R.id.fragment_micro_nps_recycler).layoutManager as LinearLayoutManager
        // With no layout set, landscape shows one horizontal row, and the labels hold the plain
        // descriptions.
        assertEquals(LinearLayoutManager.HORIZONTAL, manager.orientation)
        assertEquals("Not likely", activity.view<TextView>(R.id.fragment_micro_nps_label_left).text)
        assertEquals("Very likely", activity.view<TextView>(R.id.fragment_micro_nps_label_right).text)
    }

    @Test
    fun csatListsTheAnswersReversedAndATapSubmitsOne() {
        val activity = start(question(2, "csat", "Bad", "Fine", "Great")).get()
        val items = activity.items()
        // Bad, Fine and Great are shown as Great, Fine and Bad, so the tap on item 0 below submits
        // Great with id 22.
        assertEquals(listOf("Great", "Fine", "Bad"), items.map { it.text.toString() })
        items[0].performClick()
        assertEquals(listOf(listOf("22:Great:null")), activity.answers())
    }

    @Test
    fun thePickedDateSurvivesRecreationAndIsAnsweredInTheApiFormat() {
        val controller = start(question(3, "date"))
        val picker = controller.get().view<ViewGroup>(R.id.fragment_micro_question_date_picker).getChildAt(0) as DatePicker
        // DatePicker months start at 0, so 1 means February; the 29th exists only because 2024 is
        // a leap year.
        picker.updateDate(2024, 1, 29)
        // recreate rebuilds the activity as a configuration change would, so the picked date has
        // to come back from saved state.
        val activity = controller.recreate().get()
        val locale = Locale.getDefault()
        try {
            // An Arabic locale may format digits in a non-Latin script, so the expected 2024-02-29
            // shows that the date format does not follow the default locale.
            Locale.setDefault(Locale.forLanguageTag("ar-EG"))
            activity.submit()
        } finally {
            // The default locale is global to the JVM, so it is restored even if submit throws.
            Locale.setDefault(locale)
        }
        // A date answer has no answer id and carries the same date string in both answer and
        // content.
        assertEquals(listOf(listOf("null:2024-02-29:2024-02-29")), activity.answers())
    }

    @Test
    fun singleChoiceRefusesTheButtonUntilAnAnswerIsPicked() {
        val activity = start(question(4, "single", "Bus", "Train")).get()
        val button = activity.view<Button>(R.id.fragment_micro_submit_button)
        // The button starts disabled, and a click on it records nothing.
        assertFalse(button.isEnabled)
        activity.submit()
        assertTrue(activity.answerDetails.isEmpty())

        // Choice 1 is Train with id 41, and picking it enables the button.
        activity.choice(1).performClick()
        assertTrue(button.isEnabled)
        activity.submit()
        assertEquals(listOf(listOf("41:Train:null")), activity.answers())
    }

    @Test
    fun multipleChoiceGivesEachPickedAnswer() {
        val activity = start(question(5, "multiple", "Maps", "Charging", "Payments")).get()
        (activity.choice(2) as CheckBox).isChecked = true
        (activity.choice(0) as CheckBox).isChecked = true
        // The boxes were checked out of order, yet the answers come in list order, 50 then 52,
        // without the unchecked 51.
        activity.submit()
        assertEquals(listOf(listOf("50:Maps:null", "52:Payments:null")), activity.answers())
    }

    @Test
    fun textAndFormGiveWhatWasTyped() {
        val activity = start(question(6, "text"), SurveyFormSurveyPoint(7, "Form", listOf("Name", "E-mail"))).get()
        (activity.choice(0) as EditText).setText("Faster")
        // Submitting moves on to the form, so choice 0 is then the form's first field.
        activity.submit()
        (activity.choice(0) as EditText).setText("Kari")
        activity.submit()
        // The form gives one answer per field, with the label as answer and the typed text as
        // content; the untouched E-mail field still appears, with empty content.
        assertEquals(listOf(listOf("null:Faster:Faster"), listOf("null:Name:Kari", "null:E-mail:")), activity.answers())
    }

    @Test
    fun smileyNumericalAndRatingScreensSubmitTheTappedAnswer() {
        val activity = start(question(8, "smiley_scale", "Sad", "Happy"), question(9, "numerical_scale", "1", "2"), question(10, "rating", "One", "Two")).get()
        // Each tap submits and moves on: smiley item 1 is Happy (81), numerical item 0 is 1 (90),
        // and rating item 1 is Two (101).
        for (tap in listOf(1, 0, 1)) activity.items()[tap].performClick()
        assertEquals(listOf(listOf("81:Happy:null"), listOf("90:1:null"), listOf("101:Two:null")), activity.answers())
    }

    @Test
    fun callToActionShowsItsButtonAndMessageWithoutTheFooterWhenHidden() {
        val activity = start(SurveyCtaSurveyPoint(11, "Thank you!", "Visit us"), hideFooter = true).get()
        // The CTA's button text replaces the submit label, and the survey's Thanks text fills the
        // message view.
        assertEquals("Visit us", activity.view<Button>(R.id.fragment_micro_submit_button).text)
        assertEquals("Thanks", activity.view<TextView>(R.id.fragment_micro_submit_message).text)
        assertEquals(View.GONE, activity.view<View>(R.id.fragment_micro_submit_footer).visibility)
        activity.submit()
        // A CTA submits one entry with no answers, and because it is the last point the activity
        // finishes.
        assertEquals(listOf(emptyList<String>()), activity.answers())
        assertTrue(activity.isFinishing)
    }
}
