/*
 * GridView that, after each measure pass, splits the measured width evenly among its columns and
 * sets that as the column width.
 */
package com.melretix.cci.mobile.module.core.service.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class GridView(context: Context, attrs:AttributeSet) : android.widget.GridView(context,attrs){
    var measuredColumnWidth:Int = 0
        private set
    override fun onMeasure(widthMeasureSpec: Int , heightMeasureSpec: Int ) {
        super.onMeasure(widthMeasureSpec , heightMeasureSpec )
        // Integer division truncates, so a 1000px spec with 3 columns gives 333.
        measuredColumnWidth = View.MeasureSpec.getSize(widthMeasureSpec ) / numColumns
        setColumnWidth(measuredColumnWidth )
    }
}
