/*
 * The survey themes; MICRO is the only one at present.
 */
package com.talsano.surveys.entities.survey.theme

enum class ThemeType {
    MICRO
}
