/*
 * Checks TalsanoAnswerFactory.createTalsanoAnswer, which turns a survey point, its submitted
 * answers and a withInput flag into a TalsanoAnswer made of type, single id, id set and value.
 * Each check compares the whole expected object.
 */
package com.talsano.surveys

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.NpsSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import org.junit.Assert.assertEquals
import org.junit.Test

class TalsanoAnswerFactoryTest {
    private fun question(type: String) = SurveyQuestionSurveyPoint(1, "Question", type, emptyList())
    private fun answer(id: Long?, answer: String, content: String? = null) = SurveyAnswer().also {
        it.questionAnswerId = id
        it.answer = answer
        it.content = content
    }

    private fun check(point: SurveyPoint, answers: List<SurveyAnswer>, withInput: Boolean, expected: TalsanoAnswer) =
        assertEquals(expected, TalsanoAnswerFactory.createTalsanoAnswer(point, answers, withInput))

    @Test
    fun turnsAnAnsweredQuestionIntoItsAnswer() {
        check(question("single"), listOf(answer(4, "Yes")), false, TalsanoAnswer("single", 4, null, "Yes"))
    }

    @Test
    fun eachBranchGivesWhatItsCommentsSay() {
        val single = question("single")
        val comment = listOf(answer(4, "Yes", "ok"))
        // With input on, the comment of a single answer is appended after a colon, giving Yes: ok.
        check(single, comment, true, TalsanoAnswer("single", 4, null, "Yes: ok"))
        // CSAT drops the comment even with input on.
        check(question("csat"), comment, true, TalsanoAnswer("csat", 4, null, "Yes"))

        val multiple = listOf(answer(1, "A", "x"), answer(null, "B"), answer(1, "A"))
        // Multiple joins every answer with a bar, keeps comments, and collects only the non-null
        // ids into a set, so the duplicate 1 appears once.
        check(question("multiple"), multiple, true, TalsanoAnswer("multiple", null, setOf(1L), "A: x | B | A"))
        // No answers give an empty id set and a null value.
        check(question("multiple"), emptyList(), false, TalsanoAnswer("multiple", null, emptySet(), null))

        val text = listOf(answer(null, "Faster"))
        // Text gives its typed value only when withInput is true.
        check(question("text"), text, false, TalsanoAnswer("text", null, null, null))
        check(question("text"), text, true, TalsanoAnswer("text", null, null, "Faster"))
        val nps = SurveyNpsSurveyPoint(2, "NPS", NpsSettings(null, null, null))
        // NPS reports the score as its value even with input off.
        check(nps, listOf(answer(null, "7")), false, TalsanoAnswer("nps", null, null, "7"))

        val form = SurveyFormSurveyPoint(3, "Form", listOf("a", "b"))
        // The form value lists label: content pairs and leaves out blank fields, such as b holding
        // a single space.
        check(form, listOf(answer(null, "a", "1"), answer(null, "b", " ")), true, TalsanoAnswer("form", null, null, "a: 1"))
        // When every field is blank, the value is null.
        check(form, listOf(answer(null, "b", " ")), true, TalsanoAnswer("form", null, null, null))
        // Form values need withInput as well.
        check(form, listOf(answer(null, "a", "1")), false, TalsanoAnswer("form", null, null, null))

        // A single question with no answer gives neither an id nor a value.
        check(single, emptyList(), true, TalsanoAnswer("single", null, null, null))
    }
}
