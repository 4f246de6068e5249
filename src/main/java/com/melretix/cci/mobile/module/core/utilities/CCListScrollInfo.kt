/*
 * Holds a ListView's scroll position as the first visible item index and the pixel top of the
 * first child. It can be saved through Serializable and reapplied with setSelectionFromTop. A null
 * list is ignored, and a list with no children stores top 0.
 */
package com.melretix.cci.mobile.module.core.utilities

import android.view.View
import android.widget.ListView
import java.io.Serializable

class CCListScrollInfo : Serializable {
    private val TAG: String = CCListScrollInfo::class.java.name
    private var firstVisibleItemPosition: Int = 0
    private var top: Int = 0

    fun restoreOn(listView: ListView?) {
        listView?.setSelectionFromTop(firstVisibleItemPosition, top)
    }

    fun setFrom(listView: ListView?) {
        listView?.let {
            firstVisibleItemPosition = it.firstVisiblePosition
            val childAt: View? = it.getChildAt(0)
            top = childAt?.top ?: 0
        }
    }

    override fun toString(): String {
        return "ListScrollInfo{" +
                "firstVisibleItemPosition=" + firstVisibleItemPosition +
                ", top=" + top +
                '}'
    }
}
