package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView

/**
 * Wrapper on top of CBMD lib implementation
 */
class CCIInstrumentPagingScrollView : CCIHorizontalSelectionScrollView {

    /**
     * Instantiate a new CCIInstrumentPagingScrollView
     * @param context
     * @param attrs
     * @param defStyle
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        configure()
    }

    /**
     * Instantiate a new CCIInstrumentPagingScrollView
     * @param context
     */
    constructor(context: Context) : super(context) {
        configure()
    }

    /**
     * Instantiate a new CCIInstrumentPagingScrollView
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configure()
    }

    /**
     * Configure CBMD lib view
     */
    private fun configure() {
        // Applied by every constructor so each instance uses the same item margin and offset.
        setItemRightMargin(15)
        setMarginOffset(0.15f)
    }

}
