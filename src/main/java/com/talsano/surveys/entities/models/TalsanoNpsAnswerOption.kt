/*
 * Eleven NPS options, each carrying its score from zero to ten.
 */
package com.talsano.surveys.entities.models

enum class TalsanoNpsAnswerOption(val value: Int) {
    ZERO(0), ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6), SEVEN(7), EIGHT(8), NINE(9), TEN(10)
}
