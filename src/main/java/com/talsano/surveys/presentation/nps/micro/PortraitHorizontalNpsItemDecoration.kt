package com.talsano.surveys.presentation.nps.micro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the two rows of NpsPortraitHorizontalAdapter: its items alternate between the top and
 * the bottom row, so each column holds two positions. The top row starts after startPadding and
 * keeps one spacing below it; the shorter bottom row starts half a column further in, centred
 * under it.
 */
internal class PortraitHorizontalNpsItemDecoration(
    private val itemSize: Int,
    private val spacing: Int,
    private val startPadding: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val bottomRow = position % 2 == 1
        outRect.left = when {
            // Every column after the first is one spacing from the previous column, in both rows.
            position / 2 > 0 -> spacing
            // Example: itemSize 48, spacing 8, startPadding 16 gives 16 + 56 / 2 = 44. An odd sum
            // rounds down.
            bottomRow -> startPadding + (itemSize + spacing) / 2
            else -> startPadding
        }
        // Only the top row gets a bottom spacing, which sets the gap between the two rows.
        outRect.bottom = if (bottomRow) 0 else spacing
    }
}
