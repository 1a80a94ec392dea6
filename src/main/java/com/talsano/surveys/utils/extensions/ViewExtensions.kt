package com.talsano.surveys.utils.extensions

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * An answer reads in the answer colour, framed by a thin outline of the same colour.
 */
fun TextView.applyAnswerColorScheme(colorScheme: MicroColorScheme) {
    setTextColor(colorScheme.answer)
    background = GradientDrawable().apply {
        // At density 2 the outline is 3 px and the corners 16 px; toInt truncates, so at density 1
        // the outline is 1 px.
        setStroke((resources.displayMetrics.density * 1.5f).toInt(), colorScheme.answer)
        cornerRadius = resources.displayMetrics.density * 8
    }
}
