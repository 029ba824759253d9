package com.ellazo.mystack.recycler_decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of space pixels between the cells of a grid of spanCount columns, none on the outer
 * edges; e.g. space 6 and 3 columns give each column 4 px of the two gaps.
 */
class SpaceItemDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount

        // With space 6 and 3 columns: column 0 gets 0 and 4, column 1 gets 2 and 2, column 2 gets
        // 4 and 0; each gap adds up to 6.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        // Rows after the first get space above; the first row touches the top edge.
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}
