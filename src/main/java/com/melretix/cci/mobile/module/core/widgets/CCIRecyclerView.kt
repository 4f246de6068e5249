/*
 * A RecyclerView that reads a divider resource from the cciDivider attribute and adds a
 * DividerItemDecoration built from it whenever an adapter is set.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.widgets.decorator.DividerItemDecoration

class CCIRecyclerView : RecyclerView {

    private var resId: Int = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedAttibutes = context.obtainStyledAttributes(attrs, R.styleable.CCIRecyclerView)
        // -1 is the value used when the attribute is missing, and it is passed to
        // DividerItemDecoration unchanged.
        resId = typedAttibutes.getResourceId(R.styleable.CCIRecyclerView_cciDivider, -1)
        typedAttibutes.recycle()
    }

    private fun setDivider() {
        addItemDecoration(DividerItemDecoration(context, resId))
    }

    /**
     * The divider is added after super.setAdapter, so resId must already have been read by init,
     * which every constructor calls.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        super.setAdapter(adapter)
        setDivider()
    }


}
