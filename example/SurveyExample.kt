// Plays the host app of the survey library: starts SurveyActivity with a survey of every point
// type and answers each as a user would, then prints the recorded answers. Runs under
// Robolectric: mvn -B -ntp test -Pexample -Dtest=SurveyExample
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.TalsanoAnswerFactory
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.AnswerLayout
import com.talsano.surveys.entities.survey.questions.nps.NpsSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.survey.theme.ThemeType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs the activity, its fragments and the main looper inside the test JVM.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyExample {
    /**
     * Answer ids are id * 10 + index, so question 2's "Bad", "Fine" and "Great" get 20, 21 and 22.
     */
    private fun question(id: Long, type: String, vararg answers: String) = SurveyQuestionSurveyPoint(
        id, "Question $id ($type)", type, answers.mapIndexed { i, text -> QuestionPointAnswer(id * 10 + i, text) }
    )

    @Test
    fun run() {
        // Eleven points in the order they are answered: NPS, every question type, a form and the
        // closing call to action, in MICRO colours of background, title and answers.
        val survey = Survey(
            "example",
            listOf(
                SurveyNpsSurveyPoint(1, "How likely are you to recommend us?", NpsSettings(AnswerLayout.Horizontal, "Not likely", "Very likely")),
                question(2, "csat", "Bad", "Fine", "Great"),
                question(3, "date"),
                question(4, "single", "Bus", "Train", "Car"),
                question(5, "multiple", "Maps", "Charging", "Payments"),
                question(6, "text"),
                SurveyFormSurveyPoint(7, "Your details", listOf("Name", "E-mail")),
                question(8, "smiley_scale", "Sad", "Neutral", "Happy"),
                question(9, "numerical_scale", "1", "2", "3"),
                question(10, "rating", "One star", "Two stars", "Three stars"),
                SurveyCtaSurveyPoint(11, "Thank you!", "Visit our site")
            ),
            ThemeType.MICRO,
            MicroColorScheme(Color.WHITE, Color.BLACK, Color.rgb(0, 90, 160)),
            submitMessage = "We read every answer."
        )
        // SurveyActivity reads the survey from this extra and fails in onCreate without it.
        val intent = Intent(RuntimeEnvironment.getApplication(), SurveyActivity::class.java)
            .putExtra(SurveyActivity.EXTRA_SURVEY, survey)
        // setup() drives create, start and resume; onCreate with no saved state shows the first
        // point at once.
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        // Views are looked up on every call, because each submission replaces the whole page with
        // new views.
        fun <T : View> find(id: Int): T = activity.findViewById(id)
        // The main looper is idled first so that the RecyclerView has bound its holders. Otherwise
        // findViewHolderForAdapterPosition returns null and !! throws. The CSAT list id is the
        // default, and the smiley, numerical and rating taps below use it as well.
        fun tapItem(position: Int, list: Int = R.id.fragment_micro_csat_recycler) {
            shadowOf(Looper.getMainLooper()).idle()
            find<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        fun <T : View> choice(index: Int): T = find<ViewGroup>(R.id.fragment_micro_answers_group).getChildAt(index) as T
        // Reports whether the click recorded a new answer by comparing the count before and after;
        // recording and showing the next page both happen synchronously.
        fun submit(): Boolean {
            val recorded = activity.answerDetails.size
            find<Button>(R.id.fragment_micro_submit_button).performClick()
            return activity.answerDetails.size > recorded
        }

        // A tapped answer submits itself, so the NPS page moves on to CSAT without a button press.
        tapItem(1, R.id.fragment_micro_nps_recycler)    // NPS: the second item of the two rows is 6
        tapItem(0)                                          // CSAT, reversed: "Great"
        // The date point uses NONE validation, so the next submit records it whatever the picker
        // holds.
        find<ViewGroup>(R.id.fragment_micro_question_date_picker).let { (it.getChildAt(0) as DatePicker).updateDate(2026, 11, 24) }
        submit()
        // performClick reaches the listener even on a disabled button, and onSubmit then refuses
        // because the REQUIRED single choice has nothing valid; the second submit therefore
        // returns false.
        println("single choice, button pressed with nothing picked: " + (if (submit()) "submitted" else "refused"))
        choice<RadioButton>(1).performClick()
        submit()
        // Checks the first and third options, "Maps" and "Payments", before the button submits
        // them together.
        choice<CheckBox>(0).performClick()
        choice<CheckBox>(2).performClick()
        submit()
        choice<EditText>(0).setText("Faster chargers, please")
        submit()
        // The form's two EditTexts follow the order of its field labels, name then e-mail.
        choice<EditText>(0).setText("Kari")
        choice<EditText>(1).setText("kari@example.com")
        submit()
        // Smiley, numerical and rating answers each submit on tap: "Happy", "1", then "Two stars".
        tapItem(2)
        tapItem(0)
        tapItem(1)
        // The call to action's submit fragment shows the survey's submitMessage in this view.
        println("call to action: message \"" + find<android.widget.TextView>(R.id.fragment_micro_submit_message).text + "\"")
        // Submitting the last point makes pointIndex equal the point count, so the activity
        // finishes.
        submit()

        for (details in activity.answerDetails) {
            // Each recorded detail is converted with the same call and arguments the activity uses
            // when logging.
            val answer = TalsanoAnswerFactory.createTalsanoAnswer(details.question, details.answers, true)
            println("${details.question.title}: $answer")
        }
        println("finished: ${activity.isFinishing}")
    }
}
