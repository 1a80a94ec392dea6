/*
 * Base RecyclerView adapter for NPS answers. It keeps the micro color scheme for subclasses and an
 * optional click callback. It lists every TalsanoNpsAnswerOption value, and that list sets the
 * item count. It also turns the answer layout and screen orientation into a display style.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.AnswerLayout
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

internal abstract class BaseNpsAdapter<T : RecyclerView.ViewHolder>(
    protected val colorScheme: MicroColorScheme
) : RecyclerView.Adapter<T>() {

    private val items = TalsanoNpsAnswerOption.values().toList()

    var onNpsItemClick: ((TalsanoNpsAnswerOption) -> Unit)? = null

    /**
     * This is open so a subclass can show a different list, and getItemCount reads it instead of
     * items so it follows any override.
     */
    protected open fun getItems() = items

    override fun getItemCount(): Int = getItems().count()

    internal enum class AnswerStyle {
        Horizontal,
        Vertical,
        PortraitHorizontal
        ;

        companion object {
            fun fromLayoutAndOrientation(layout: AnswerLayout, isLandscape: Boolean): AnswerStyle {
                return when (layout) {
                    // The when has no else branch, so a new AnswerLayout value will not compile
                    // until it gets a branch here.
                    AnswerLayout.Default -> if (isLandscape) Horizontal else Vertical
                    AnswerLayout.Horizontal -> if (isLandscape) Horizontal else PortraitHorizontal
                }
            }
        }
    }
}
