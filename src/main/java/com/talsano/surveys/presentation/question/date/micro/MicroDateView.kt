/*
 * A DatePicker inside a frame, with the picked date mirrored into the public calendar.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.FrameLayout
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import java.util.Calendar
import java.util.Date

/**
 * A date picker whose calendar follows the picked date.
 */
internal class MicroDateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val calendar: Calendar = Calendar.getInstance()
    private val datePicker = DatePicker(context).also { addView(it) }

    fun applyColorScheme(colorScheme: MicroColorScheme) {
        setBackgroundColor(colorScheme.background)
    }

    /**
     * Starts from the given date, or from today without one.
     */
    fun setup(date: Date?) {
        // With no date, calendar keeps the instant at which the view was created.
        date?.let { calendar.time = it }
        // Months are zero-based in both Calendar and DatePicker, so they pass straight through.
        // set(year, month, day) leaves calendar's time of day as it was.
        datePicker.init(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day -> calendar.set(year, month, day) }
    }
}
