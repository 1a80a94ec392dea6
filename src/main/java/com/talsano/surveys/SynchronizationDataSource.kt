/*
 * Supplies synchronization state: answered survey points and seen surveys waiting to be sent, both
 * observed as sets.
 */
package com.talsano.surveys

import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.helpers.Observable

interface SynchronizationDataSource {
    fun observeAnsweredSurveyPoints(): Observable<Set<AnsweredSurveyPoint>>
    fun observeSeenSurveysToSend(): Observable<Set<String>>
    fun removeAnsweredQuestion(answeredPoint: AnsweredSurveyPoint)
    /**
     * Returns whether the survey with this id counts as seen.
     */
    fun surveyWasSeen(surveyId: String): Boolean
    fun removeSeenSurveyToSend(surveyId: String)
    fun updateAlreadySentUserAttributes(lastSentAttributes: Map<String, String>)
}
