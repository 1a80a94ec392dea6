/*
 * Shows an NPS question as a list of tappable answer options, picking one of three layouts from
 * the survey point's answersLayout setting and the screen orientation, and turns a tap into a
 * SurveyAnswer handed to submitListener. The survey point goes into the arguments Bundle in
 * Factory.newInstance and is read back in bindData. bindData reads colorScheme and the view
 * fields, so findViews and applyColorScheme must have run before it or the lateinit access throws.
 * The click callback is attached in onStart and cleared in onStop, so taps submit only while the
 * fragment is started.
 */
package com.talsano.surveys.presentation.nps.micro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.AnswerLayout
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.nps.NpsContentFragment
import com.talsano.surveys.presentation.nps.micro.adapters.BaseNpsAdapter
import com.talsano.surveys.presentation.nps.micro.adapters.BaseNpsAdapter.AnswerStyle
import com.talsano.surveys.presentation.nps.micro.adapters.NpsHorizontalAdapter
import com.talsano.surveys.presentation.nps.micro.adapters.NpsPortraitHorizontalAdapter
import com.talsano.surveys.presentation.nps.micro.adapters.NpsVerticalAdapter
import com.talsano.surveys.utils.ScreenUtils
import kotlin.math.min

class MicroNpsContentFragment : NpsContentFragment<MicroColorScheme>() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var leftDescriptionTextView: TextView
    private lateinit var rightDescriptionTextView: TextView
    private lateinit var descriptionsTopBarrier: View
    private lateinit var colorScheme: MicroColorScheme
    /**
     * Stays null until bindData picks a layout; onStart and onStop use safe calls, so they do
     * nothing before then.
     */
    private var adapter: BaseNpsAdapter<out RecyclerView.ViewHolder>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_micro_nps, container, false)

    override fun onStart() {
        super.onStart()
        // Only reaches an adapter that exists at this point; an adapter created after onStart gets
        // no callback until the next onStart.
        adapter?.onNpsItemClick = { onNpsItemClick(it) }
    }

    override fun onStop() {
        super.onStop()
        adapter?.onNpsItemClick = null
    }

    override fun findViews(view: View) {
        recyclerView = view.findViewById(R.id.fragment_micro_nps_recycler)
        leftDescriptionTextView = view.findViewById(R.id.fragment_micro_nps_label_left)
        rightDescriptionTextView = view.findViewById(R.id.fragment_micro_nps_label_right)
        descriptionsTopBarrier = view.findViewById(R.id.fragment_micro_nps_labels_barrier)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
        leftDescriptionTextView.setTextColor(colorScheme.answer)
        rightDescriptionTextView.setTextColor(colorScheme.answer)
    }

    override fun bindData(savedInstanceState: Bundle?) {
        // API 33 and up use the typed lookup, older versions the untyped one with a safe cast, so
        // missing arguments, a missing key or a value of another type all yield null.
        val pointFromArgs: SurveyNpsSurveyPoint? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(SURVEY_POINT, SurveyNpsSurveyPoint::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(SURVEY_POINT) as? SurveyNpsSurveyPoint
            }
        }
        val isLandscape = ScreenUtils.isLandscape(resources)
        // A null point or null settings fall back to AnswerLayout.Default, so a layout is always
        // chosen.
        val answersLayout = pointFromArgs?.settings?.answersLayout ?: AnswerLayout.Default
        val answerStyle = AnswerStyle.fromLayoutAndOrientation(answersLayout, isLandscape)

        when (answerStyle) {
            AnswerStyle.Horizontal -> {
                adapter = NpsHorizontalAdapter(colorScheme)
                recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }
            AnswerStyle.Vertical -> {
                adapter = NpsVerticalAdapter(colorScheme, pointFromArgs?.settings)
                recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
            }
            AnswerStyle.PortraitHorizontal -> {
                // The same computed sizes go to the adapter as item width and to the decoration as
                // spacing and start padding, so cells and gaps agree.
                val (optimalWidth, spacing, startPadding) = computePortraitHorizontalSizes()
                adapter = NpsPortraitHorizontalAdapter(colorScheme, optimalWidth)
                recyclerView.layoutManager =
                    StaggeredGridLayoutManager(PORTRAIT_HORIZONTAL_ROW_COUNT, StaggeredGridLayoutManager.HORIZONTAL)
                recyclerView.addItemDecoration(
                    PortraitHorizontalNpsItemDecoration(
                        optimalWidth,
                        spacing,
                        startPadding
                    )
                )
            }
        }
        recyclerView.adapter = adapter

        leftDescriptionTextView.text = resolveDescriptionText(
            pointFromArgs?.settings?.textOnTheLeft,
            isLeftText = true,
            answerStyle
        )
        rightDescriptionTextView.text = resolveDescriptionText(
            pointFromArgs?.settings?.textOnTheRight,
            isLeftText = false,
            answerStyle
        )

        // Vertical hides both labels and the barrier; resolveDescriptionText returns null for it,
        // so the hidden labels also hold no text.
        val hideLabels = answerStyle == AnswerStyle.Vertical
        descriptionsTopBarrier.isVisible = !hideLabels
        leftDescriptionTextView.isVisible = !hideLabels
        rightDescriptionTextView.isVisible = !hideLabels
    }

    // Item size, item spacing and start padding that fit the top row into the screen width.
    private fun computePortraitHorizontalSizes(): Triple<Int, Int, Int> {
        val windowManager: WindowManager = requireActivity().windowManager
        val screenWidth: Int = ScreenUtils.getScreenWidth(windowManager)
        // Doubled to cover the padding on both sides of the page.
        val pagePadding: Int = resources.getDimension(R.dimen.talsano_micro_page_padding).toInt() * 2
        val itemSpacing: Float =
            resources.getDimension(R.dimen.talsano_micro_question_nps_portrait_horizontal_item_spacing)
        val overallSpacing: Float = itemSpacing * PORTRAIT_HORIZONTAL_TOP_ROW_SPACINGS_COUNT

        val maxItemSize: Float =
            resources.getDimension(R.dimen.talsano_micro_question_nps_portrait_horizontal_max_item_size) *
                PORTRAIT_HORIZONTAL_TOP_ROW_ITEM_COUNT
        val remainingSpace: Int = screenWidth - pagePadding
        // Example: screen 1080, padding 2*16=32 gives remaining 1048; spacing 8*5=40; max size
        // 64*6=384; itemsWidth = min(1008, 384) = 384, item size 64, start padding (1048-384-40)/2
        // = 312, which centres the top row.
        val itemsWidth: Double = min(
            (remainingSpace - overallSpacing).toDouble(),
            maxItemSize.toDouble()
        )
        // toInt truncates, so six items may fall short of itemsWidth by a few pixels.
        val optimalItemSize: Int = (itemsWidth / PORTRAIT_HORIZONTAL_TOP_ROW_ITEM_COUNT).toInt()
        val visualStartPadding: Int = ((remainingSpace - itemsWidth - overallSpacing) / 2).toInt()

        return Triple(optimalItemSize, itemSpacing.toInt(), visualStartPadding)
    }

    /**
     * The option's value fills content, answer and answerId alike: value 9 gives "9", "9" and 9L.
     */
    internal fun onNpsItemClick(nps: TalsanoNpsAnswerOption) {
        val surveyAnswer = SurveyAnswer()
        val npsValue: Int = nps.value
        surveyAnswer.content = npsValue.toString()
        surveyAnswer.answer = surveyAnswer.content
        surveyAnswer.answerId = npsValue.toLong()
        submitListener.onSubmit(surveyAnswer)
    }

    /**
     * Horizontal gives the raw text or "" when it is null; Vertical gives null; PortraitHorizontal
     * formats non-blank text into a left or right string resource, gives null when the fragment
     * has no context, and gives "" for null or blank text.
     */
    private fun resolveDescriptionText(
        text: String?,
        isLeftText: Boolean,
        answerStyle: AnswerStyle,
    ): String? {
        when (answerStyle) {
            AnswerStyle.Horizontal -> return text ?: ""
            AnswerStyle.Vertical -> return null
            AnswerStyle.PortraitHorizontal -> {
                if (!text.isNullOrBlank()) {
                    val context = context ?: return null
                    val stringResId = if (isLeftText) {
                        R.string.talsano_micro_nps_portrait_horizontal_left_description
                    } else {
                        R.string.talsano_micro_nps_portrait_horizontal_right_description
                    }
                    return context.getString(stringResId, text)
                }
            }
        }
        // Reached only for PortraitHorizontal with null or blank text.
        return ""
    }

    object Factory {
        @JvmStatic
        fun newInstance(surveyPoint: SurveyNpsSurveyPoint): MicroNpsContentFragment {
            return MicroNpsContentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SURVEY_POINT, surveyPoint)
                }
            }
        }
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
        /**
         * Number of rows in the staggered grid; the top row holds six items and has five gaps
         * between them, which computePortraitHorizontalSizes uses.
         */
        private const val PORTRAIT_HORIZONTAL_ROW_COUNT = 2
        private const val PORTRAIT_HORIZONTAL_TOP_ROW_ITEM_COUNT = 6
        private const val PORTRAIT_HORIZONTAL_TOP_ROW_SPACINGS_COUNT =
            PORTRAIT_HORIZONTAL_TOP_ROW_ITEM_COUNT - 1
    }
}
