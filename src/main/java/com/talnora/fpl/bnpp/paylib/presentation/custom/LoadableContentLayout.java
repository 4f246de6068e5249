package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

/**
 * This class is a container for content views.
 * It can be used in the view during loads: a progressbar is shown
 * in place of the other children when {@link #hideContent()} is called. Calling {@link #showContent()}
 * shows the initial content again.
 *
 * @see #hideContent()
 * @see #showContent()
 */
public class LoadableContentLayout extends FrameLayout {

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__loadable_content_progress)
    public ProgressWheel progressBar;

    /**
     * Maps child view id to the visibility it had before hideContent(). Children without an id
     * share the key NO_ID, so only the last one's visibility is kept.
     */
    public SparseIntArray childVisibilities;

    public LoadableContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        childVisibilities = new SparseIntArray();
        initView(context);
        // initView must run first, because applyAttributes uses progressBar, which is only bound
        // after inflation.
        applyAttributes(context, attrs);
    }

    public LoadableContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childVisibilities = new SparseIntArray();
        initView(context);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // the primary color is used when no tint is set
        int defColor = ContextCompat.getColor(context, R.color.paylib__colorPrimary);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.paylib__LoadableContentLayout, 0, 0);
        // When attrs is null or the tint is not set, the bar falls back to the primary color.
        int barColor = a.getColor(R.styleable.paylib__LoadableContentLayout_paylib__progressBarTint,
                defColor);
        progressBar.setBarColor(barColor);
        a.recycle();
    }

    /**
     * Shows the contents
     */
    public void showContent() {
        for (int i = 0; i < getChildCount(); ++i) {
            View childAt = getChildAt(i);
            if (childAt == progressBar) {
                progressBar.setVisibility(GONE);
            } else {
                // Children with no saved entry, for example those added after hideContent() or
                // when hideContent() was never called, default to VISIBLE.
                childAt.setVisibility(childVisibilities.get(childAt.getId(), VISIBLE));
            }
        }
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflaterUtils.createThemedInflater(context);
        View root = inflater.inflate(R.layout.paylib__customview_loadablecontentlayout, this, true);
        ButterKnife.bind(this, root);
    }

    /**
     * Usualy, you hide the contents to show the progress bar, then,
     * you can show back the contents with a call to showContent()
     *
     * @see #showContent()
     */
    public void hideContent() {
        // Cleared first so each hide captures the current state. Calling hideContent() twice in a
        // row saves GONE for every child, so a later showContent() leaves them all hidden.
        childVisibilities.clear();
        for (int i = 0; i < getChildCount(); ++i) {
            View childAt = getChildAt(i);
            if (childAt == progressBar) {
                progressBar.setVisibility(VISIBLE);
            } else {
                childVisibilities.put(childAt.getId(), childAt.getVisibility());
                childAt.setVisibility(GONE);
            }
        }
    }

}
