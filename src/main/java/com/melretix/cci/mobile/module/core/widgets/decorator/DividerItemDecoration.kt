/*
 * Draws a divider drawable below each visible RecyclerView child, spanning the parent's width
 * inside its left and right padding. Each constructor picks the drawable once, and onDraw reuses
 * it on every pass.
 */
package com.melretix.cci.mobile.module.core.widgets.decorator

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat

class DividerItemDecoration : RecyclerView.ItemDecoration {
    private var divider: Drawable? = null

    constructor(context: Context) {
        // Reads the theme's android.R.attr.listDivider through ATTRS; an empty result falls back
        // to a transparent drawable.
        val styledAttributes: TypedArray = context.obtainStyledAttributes(ATTRS)
        if (styledAttributes.length() > 0) {
            divider = styledAttributes.getDrawable(0)
        } else {
            divider = ColorDrawable(Color.TRANSPARENT)
        }
        // TypedArray instances are pooled, so it is recycled once the drawable has been read.
        styledAttributes.recycle()
    }

    constructor(context: Context, drawableResId: Int) {
        // Passing -1 asks for a transparent divider instead of a resource.
        if (drawableResId != -1) {
            divider = ContextCompat.getDrawable(context, drawableResId)
        } else {
            divider = ColorDrawable(Color.TRANSPARENT)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params =
                child.layoutParams as RecyclerView.LayoutParams
            // For example, a child with bottom 200, bottomMargin 8 and a 2-pixel divider gets
            // bounds from 208 to 210.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
    }

    companion object {
        private val ATTRS = intArrayOf(
            android.R.attr.listDivider
        )
    }
}
