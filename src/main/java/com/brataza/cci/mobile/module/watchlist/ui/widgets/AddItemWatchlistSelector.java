/*
 * A paging scroll view whose display width comes from a value the caller sets, which
 * getDisplayWidth returns in place of the inherited result.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.melretix.cci.mobile.module.core.widgets.CCPagingScrollView;

public class AddItemWatchlistSelector extends CCPagingScrollView {

    /**
     * getDisplayWidth returns 0 until setDisplayWidth is called, so the caller should set it
     * before the view pages.
     */
    public int displayWidth = 0;


    @Override
    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int width) {
        displayWidth = width;
    }


    public AddItemWatchlistSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AddItemWatchlistSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddItemWatchlistSelector(Context context) {
        super(context);
    }
}
