/*
 * Connects the error fragment's two text fields, its retry button and its quit button to the
 * inflated layout, and undoes that in unbind. The constructor assigns the fields, sets debouncing
 * click listeners that call the fragment's retry and quit handlers, and keeps both clickable
 * views. unbind later removes those listeners and nulls the fields. A missing view makes the
 * lookup throw, with the given description in the message.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentVocalErrorFragment_ViewBinding implements Unbinder {
    public EnrolmentVocalErrorFragment_ViewBinding(final EnrolmentVocalErrorFragment fragment, final View source) {
        this.target = fragment;
        View view;
        // findRequiredViewAsType both finds the view and checks that it is a TextView.
        fragment.errorDescriptionTop = Utils.findRequiredViewAsType(source, R.id.error_description_top, "field 'errorDescriptionTop'", TextView.class);
        fragment.errorDescriptionBottom = Utils.findRequiredViewAsType(source, R.id.error_description_bottom, "field 'errorDescriptionBottom'", TextView.class);
        // The retry button is both a field and a click target, so the view is found once and used
        // for both.
        view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onRetryButtonClicked'");
        fragment.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", Button.class);
        this.retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onRetryButtonClicked();
            }
        });
        (this.quitButtonView = Utils.findRequiredView(source, R.id.quit_button, "method 'onQuitButtonClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onQuitButtonClicked();
            }
        });
    }

    public View quitButtonView;

    public View retryButtonView;

    /**
     * A null target marks the bindings as already cleared.
     */
    public EnrolmentVocalErrorFragment target;

    @Override
    public void unbind() {
        final EnrolmentVocalErrorFragment fragment = this.target;
        if (fragment == null) {
            // A second unbind throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.errorDescriptionTop = null;
            fragment.errorDescriptionBottom = null;
            fragment.retryButton = null;
            // The listeners are removed after the fields are cleared, so the views no longer call
            // the retry or quit handlers.
            this.retryButtonView.setOnClickListener(null);
            this.retryButtonView = null;
            this.quitButtonView.setOnClickListener(null);
            this.quitButtonView = null;
        }
    }
}
