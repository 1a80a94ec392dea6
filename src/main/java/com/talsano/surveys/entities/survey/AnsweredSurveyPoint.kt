package com.talsano.surveys.entities.survey

/**
 * An answered point waiting to be sent; SynchronizationDataSource hands it on.
 */
class AnsweredSurveyPoint
