/*
 * Wraps content in a FrameLayout that always holds a small centered indeterminate progress bar,
 * created by every constructor through init, and optionally an empty-state view supplied later.
 * The show and hide methods only flip visibility, and the loading and no-data pairs act
 * independently, so callers choose which combination is visible.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import fr.lorveto.android.common.cci.R;

public class CCFrameLayout extends FrameLayout {

    public View noDataView;

    public ProgressBar mProgressBar;

    public CCFrameLayout(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        // The bar is 25 by 25 pixels and is added as the first child, so any empty view added
        // afterwards is drawn above it.
        mProgressBar = new ProgressBar(context);
        mProgressBar.setLayoutParams(new LayoutParams(25, 25));
        // The params are read back to set center gravity on the FrameLayout params just assigned.
        LayoutParams params = (LayoutParams) mProgressBar.getLayoutParams();
        params.gravity = Gravity.CENTER;
        mProgressBar.setLayoutParams(params);
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cci_tx_core_progress_small));
        super.addView(mProgressBar);
    }

    public void hideLoadingView() {
        mProgressBar.setVisibility(View.GONE);
    }

    public void hideNoData() {
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * A null view is ignored. Each non-null call adds another child, but only the latest is kept
     * in noDataView for showNoDataView and hideNoData.
     */
    public void setEmptyView(final View view) {
        if (view == null) {
            return;
        }
        noDataView = view;
        super.addView(view);
    }

    public void showLoadingView() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void showNoDataView() {
        if (noDataView != null) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public CCFrameLayout(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CCFrameLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
