package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

/**
 * This view consists of a header and an expandable content views.
 */
public class CCIExpandableLayout extends LinearLayout {

    public static final String TAG = CCIExpandableLayout.class.getName();
    public static final int HEADER_VIEW_INDEX = 0;
    public static final int CONTENT_VIEW_INDEX = 1;
    public View headerView;
    public View contentView;
    public LinearLayout mainContainer;
    public boolean enableAnimation;

    public OnClickListener headerClickListener;

    public CCIExpandableLayout(final Context context) {
        super(context);
        initViews(context);
    }

    public CCIExpandableLayout(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CCIExpandableLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * defStyleRes is not passed on to the superclass.
     */
    public CCIExpandableLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr,
                               final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Adds a view into the parent container of header and content views
     *
     * @param view
     * @param viewIndex
     */
    private void addViewToMainContainer(final View view, final int viewIndex) {
        mainContainer.addView(view, viewIndex);
    }

    /**
     * Collapses the  content view
     */
    private void collapseContentView() {
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.cci_anim_slide_up);
        animation.setAnimationListener(getCollapseListener());
        contentView.startAnimation(animation);
    }

    /**
     * expands the hidden content view
     */
    private void expandContentView() {
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.cci_anim_slide_down);
        contentView.startAnimation(animation);
    }

    /**
     * @return a animation listener that should be executed when the collapse animation ends
     */
    private Animation.AnimationListener getCollapseListener() {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                setViewVisibility(contentView, false);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        };
    }

    /**
     * @return returns the displayed headerview's OnClick listener to notify client if click event occurs.
     */
    private OnClickListener getDefaultHeaderClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(final View v) {
                onHeaderClicked(v);
            }
        };
    }

    /**
     * Called when the view is created. we need to create the basic layout ( like header and content view )
     *
     * @param context
     */
    private void initViews(final Context context) {
        // The layout preview gets no children, so the view fields stay null there.
        if (isInEditMode()) {
            return;
        }
        // Inflates straight into this layout; the ids below must exist in cci_expandable_layout.
        final View baseView = LinearLayout.inflate(context, R.layout.cci_expandable_layout, this);
        mainContainer = (LinearLayout) baseView.findViewById(R.id.cci_expandable_layout_container);
        contentView = baseView.findViewById(R.id.cci_expandable_layout_content_view);
        headerView = baseView.findViewById(R.id.cci_expandable_layout_header_container);
        // Starts collapsed; the content view's visibility is whatever the layout file sets.
        setIndicatorState(headerView, false);
        setHeaderClickListener();
    }

    /**
     * Toggles the indicator and the content view, then notifies the external click listener if one is set.
     *
     * @param v
     */
    private void onHeaderClicked(final View v) {
        // The indicator is toggled before visibility changes, because it reads the current
        // visibility to decide the new state.
        toggleExpandIndicatorState(headerView, contentView);
        toggleContentViewVisibility();
        if (headerClickListener != null) {
            headerClickListener.onClick(v);

        }
    }

    /**
     * Removes the default initialized view at the content view index
     */
    private void removeDefaultContentView() {
        // Assumes the container has at least two children, header at 0 and content at 1.
        mainContainer.removeViewAt(CONTENT_VIEW_INDEX);
    }

    /**
     * Removes the default initialized header view. It checks if the  parent container contains any view
     * and removes them from specified  view index.
     */
    private void removeDefaultHeaderView() {
        if (mainContainer.getChildCount() > 0) {
            mainContainer.removeViewAt(HEADER_VIEW_INDEX);
        }
    }

    /**
     * Sets the default header click listener to the displayed header view.
     */
    private void setHeaderClickListener() {
        headerView.setOnClickListener(getDefaultHeaderClickListener());
    }

    /**
     * Sets a click listener on the header view.
     */
    private void setHeaderViewClickListener(final View headerView) {
        headerView.setOnClickListener(getDefaultHeaderClickListener());
    }

    /**
     * Changes the appearance of the header item according to expanded state.
     *
     * @param headerView
     * @param expand
     */
    private void setIndicatorState(final View headerView, final boolean expand) {
        if (headerView instanceof CCIStateSwitcherLayout) {
            final CCIStateSwitcherLayout stateSwitcher = (CCIStateSwitcherLayout) headerView;
            if (expand) {
                stateSwitcher.setExpanded(true);
            } else {
                stateSwitcher.setCollpsed(true);
            }
        } else {
            Logger.i(TAG, "toggleExpandIndicatorState: header view is not an instance of " +
                    "CCIStateSwitcherLayout. cannot toggle default indicator icon");
        }
    }

    private void setViewVisibility(final View view, final boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        setViewVisibility(view, visibility);
    }

    private void setViewVisibility(final View view, final int visiblity) {
        view.setVisibility(visiblity);

    }

    /**
     * Checks the base content view visibility and toggle it's visibiliity : VISIBLE | GONE
     */
    private void toggleContentViewVisibility() {
        // When expanding, the view is made visible at once and the animation plays on it.
        if (contentView.getVisibility() == View.GONE) {
            if (enableAnimation) {
                expandContentView();
            }
            setViewVisibility(contentView, true);
        } else {
            if (enableAnimation) {
                // When collapsing with animation, the view stays visible until the animation ends
                // and the collapse listener hides it.
                collapseContentView();
            } else {
                setViewVisibility(contentView, false);

            }
        }
    }

    /**
     * Toggles the visibility state of the item inside the given view.
     */
    private void toggleExpandIndicatorState(final View headerView, final View contentView) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed.
        final boolean expand = !(contentView.getVisibility() == View.VISIBLE);
        setIndicatorState(headerView, expand);
    }

    /**
     * Used  to set the contentview to the given  adapter,
     * It needs to have the default  contentView to be a listview, otherwise it just logs a message saying that it cannot perform.
     *
     * @param listAdapter
     */
    public void setContentAdapter(final ListAdapter listAdapter) {
        if (contentView instanceof ListView) {
            ((ListView) contentView).setAdapter(listAdapter);
        } else {
            Logger.i(TAG, "setContentAdapter: contentView is not an instance of ListView");
        }
    }

    /**
     * Used to set a custom view inside the content container.
     *
     * @param contentView
     */
    public void setContentView(final View contentView) {
        // The replacement keeps whatever visibility the new view has, independent of the current
        // expanded state.
        this.contentView = contentView;
        removeDefaultContentView();
        addViewToMainContainer(contentView, CONTENT_VIEW_INDEX);
    }

    public void setEnableAnimation(final boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
    }

    /**
     * Allows programmatically setting the expanded state of this layout.
     *
     * @param expanded
     */
    public void setExpanded(final boolean expanded) {
        setViewVisibility(contentView, expanded);
        setIndicatorState(headerView, expanded);
    }

    public void setHeaderText(final int stringResId) {
        setHeaderText(R.id.cci_expandable_view_header_text, stringResId);
    }

    /**
     * Used to set a custom view inside the header container.
     *
     * @param headerView
     */
    public void setHeaderView(final View headerView) {
        this.headerView = headerView;
        removeDefaultHeaderView();
        // Reinserted at index 0 so the content view stays at CONTENT_VIEW_INDEX.
        addViewToMainContainer(headerView, HEADER_VIEW_INDEX);
        setHeaderViewClickListener(headerView);
    }

    /**
     * Inorder to notify the view clicks.
     *
     * @param onClickListener
     */
    public void setHeaderClickListener(final OnClickListener onClickListener) {
        this.headerClickListener = onClickListener;
        // The default listener is re-attached; the external one is called from onHeaderClicked
        // after toggling.
        setHeaderViewClickListener(headerView);
    }

    /**
     * Convenience method to set the header view 's text field to the supplied string.
     *
     * @param stringResourceId
     */
    public void setHeaderText(final String stringResourceId) {
        setHeaderText(R.id.cci_expandable_view_header_text, stringResourceId);
    }

    /**
     * Convenience method to set the contained TextView inside the header
     *
     * @param viewId
     * @param stringResId
     */
    public void setHeaderText(final int viewId, final int stringResId) {
        final String string = getResources().getString(stringResId);
        setHeaderText(viewId, string);
    }

    /**
     * Convenience method to set the contained TextView inside the header
     *
     * @param viewId
     * @param string
     */
    public void setHeaderText(final int viewId, final String string) {
        // Searches the current header, so after a custom header is set the id must exist in it.
        final View textView = headerView.findViewById(viewId);
        if (textView != null) {
            if (textView instanceof TextView) {
                ((TextView) textView).setText(string);
            } else {
                Logger.e(TAG, "setHeaderText: resource id should refer to a view which is an instance of TextView");
            }
        } else {
            Logger.e(TAG, "setHeaderText: cannot find textView with id " + viewId + " in the headerView");
        }
    }

    /**
     * Used to set a custom view inside the header container.
     *
     * @param layoutId
     */
    public void setHeaderView(final int layoutId) {
        // Inflated with this view as parent so layout params resolve, but it is not attached here.
        final View headerView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        setHeaderView(headerView);

    }

    /**
     * Used to set a custom view inside the content container.
     *
     * @param layoutId
     */
    public void setContentView(final int layoutId) {
        final View contentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        setContentView(contentView);
    }
}
