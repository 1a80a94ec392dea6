package com.talsano.surveys.entities.survey.theme

/**
 * Colours as ARGB ints: the page background, the point title and the answers.
 */
data class MicroColorScheme(val background: Int, val header: Int, val answer: Int) : ColorScheme
