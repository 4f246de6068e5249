/*
 * Wires the finished screen's terminate view, found by id, to onTerminateButtonClicked through a
 * debounced listener. Only the raw view is kept, since the fragment has no field for it, and
 * unbind detaches the listener once.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentFinishedFragment_ViewBinding implements Unbinder {
    public EnrolmentFinishedFragment target;
    public View terminateButtonView;

    public EnrolmentFinishedFragment_ViewBinding(final EnrolmentFinishedFragment target, View source) {
        this.target = target;
        // The description names only the method, because no fragment field receives this view.
        View view = Utils.findRequiredView(source, R.id.V, "method 'onTerminateButtonClicked'");
        this.terminateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTerminateButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EnrolmentFinishedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.terminateButtonView.setOnClickListener(null);
        this.terminateButtonView = null;
    }
}
