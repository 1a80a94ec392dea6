/*
 * The MICRO theme's default submit area, built from fragment_micro_submit. newInstance stores the
 * button label, the footer flag and the validation type in arguments, so they survive recreation.
 * MicroSubmitViews holds the message, button and footer, colours them, and binds the button to
 * submitListener.onSubmit(null), which makes the activity take the content's own answer. Validity
 * updates enable the button or dim it, but only when the validation type is REQUIRED.
 */
package com.talsano.surveys.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.SubmitValidationType
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.utils.extensions.getSerializableCompat

internal class MicroDefaultSubmitFragment : DefaultSubmitFragment<MicroColorScheme>() {
    private lateinit var views: MicroSubmitViews

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_micro_submit, container, false)

    override fun findViews(view: View) {
        views = MicroSubmitViews(view)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) = views.applyColorScheme(colorScheme)

    override fun bindData(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // No message is passed, so the message view is hidden.
        views.bind(args.getString(SUBMIT_TEXT), null, args.getBoolean(HIDE_FOOTER)) { submitListener.onSubmit(null) }
    }

    /**
     * Only a REQUIRED answer keeps the button off while the content is not valid.
     */
    override fun onContentInitialValidationStateUpdate(valid: Boolean) {
        val validationType = requireArguments().getSerializableCompat<SubmitValidationType>(VALIDATION_TYPE)
        // Given REQUIRED and an invalid answer, false || false disables the button. NONE, or a
        // null type from newInstance, keeps it enabled.
        views.setButtonEnabled(valid || validationType != SubmitValidationType.REQUIRED)
    }

    companion object {
        private const val SUBMIT_TEXT = "SUBMIT_TEXT"
        private const val HIDE_FOOTER = "HIDE_FOOTER"
        private const val VALIDATION_TYPE = "VALIDATION_TYPE"

        fun newInstance(submitText: String, hideFooter: Boolean, validationType: SubmitValidationType?) =
            MicroDefaultSubmitFragment().apply {
                arguments = Bundle().apply {
                    putString(SUBMIT_TEXT, submitText)
                    putBoolean(HIDE_FOOTER, hideFooter)
                    // putSerializable accepts null here, and that null later counts as not
                    // REQUIRED.
                    putSerializable(VALIDATION_TYPE, validationType)
                }
            }
    }
}

/**
 * The views of fragment_micro_submit: a message, the button and the footer.
 */
internal class MicroSubmitViews(view: View) {
    private val message: TextView = view.findViewById(R.id.fragment_micro_submit_message)
    private val button: Button = view.findViewById(R.id.fragment_micro_submit_button)
    private val footer: TextView = view.findViewById(R.id.fragment_micro_submit_footer)

    /**
     * The button is filled with the answer colour and labelled in the background colour; the title
     * colour goes to the message.
     */
    fun applyColorScheme(colorScheme: MicroColorScheme) {
        message.setTextColor(colorScheme.header)
        button.setBackgroundColor(colorScheme.answer)
        button.setTextColor(colorScheme.background)
        footer.setTextColor(colorScheme.answer)
    }

    fun bind(buttonText: String?, messageText: String?, hideFooter: Boolean, onPress: () -> Unit) {
        button.text = buttonText
        button.setOnClickListener { onPress() }
        message.text = messageText
        // A null message hides the view rather than showing it empty.
        message.isVisible = messageText != null
        footer.isVisible = !hideFooter
    }

    fun setButtonEnabled(enabled: Boolean) {
        button.isEnabled = enabled
        // A disabled button is dimmed to DISABLED_ALPHA; re-enabling it restores full opacity.
        button.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
