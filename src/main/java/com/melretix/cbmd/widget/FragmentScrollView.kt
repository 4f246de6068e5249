package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melretix.core.widget.InspectableScrollView

/**
 * Scroll view that stacks fragments one below the other (the snapshot's detail widgets): each
 * fragment gets its own container in a vertical column, in the order of the list.
 * Written from its caller, SnapshotDetails.
 */
class FragmentScrollView : InspectableScrollView {

    private val column: LinearLayout

    constructor(context: Context) : super(context) {
        column = addColumn()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        column = addColumn()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        column = addColumn()
    }

    private fun addColumn(): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        addView(linearLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return linearLayout
    }

    /**
     * Adds [fragments] through [fragmentManager] (the host's child fragment manager), each into a
     * new container below the ones already shown.
     */
    fun addFragments(fragmentManager: FragmentManager, fragments: List<Fragment>) {
        if (fragments.isEmpty()) return
        val transaction = fragmentManager.beginTransaction()
        for (fragment in fragments) {
            val container = FrameLayout(context)
            container.id = View.generateViewId()
            column.addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            transaction.add(container.id, fragment)
        }
        transaction.commit()
    }
}
