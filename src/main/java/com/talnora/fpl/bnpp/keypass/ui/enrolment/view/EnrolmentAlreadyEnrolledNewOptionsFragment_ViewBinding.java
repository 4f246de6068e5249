/*
 * Connects the fragment's fields and click methods to its layout. The constructor looks up each
 * required view, casts it, assigns it, and installs debounced click listeners that call
 * onNextButtonClicked and onCancelButtonClicked. The two clickable views are kept so that unbind
 * can detach their listeners. unbind clears every reference and throws if called a second time.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentAlreadyEnrolledNewOptionsFragment_ViewBinding implements Unbinder {
    public EnrolmentAlreadyEnrolledNewOptionsFragment target;
    public View view2;
    public View view3;

    public EnrolmentAlreadyEnrolledNewOptionsFragment_ViewBinding(final EnrolmentAlreadyEnrolledNewOptionsFragment fragment, View view) {
        target = fragment;
        fragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        fragment.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        fragment.blocLayout = Utils.findRequiredViewAsType(view, R.id.enrolblockedlayout, "field 'blocLayout'", FrameLayout.class);
        fragment.blocIcon = Utils.findRequiredViewAsType(view, R.id.blocIcon, "field 'blocIcon'", ImageView.class);
        // A missing required view makes the lookup throw, and this description, naming the field
        // and method, goes into the message.
        final View nextView = Utils.findRequiredView(view, R.id.next, "field 'nextButton' and method 'onNextButtonClicked'");
        fragment.nextButton = Utils.castView(nextView, R.id.next, "field 'nextButton'", Button.class);
        view2 = nextView;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a double tap does not start enrolment twice.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onNextButtonClicked();
            }
        });
        final View cancelView = Utils.findRequiredView(view, R.id.cancelButton, "field 'cancelButton' and method 'onCancelButtonClicked'");
        fragment.cancelButton = Utils.castView(cancelView, R.id.cancelButton, "field 'cancelButton'", TextView.class);
        view3 = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onCancelButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final EnrolmentAlreadyEnrolledNewOptionsFragment target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.icon = null;
        target.blocLayout = null;
        target.blocIcon = null;
        target.nextButton = null;
        target.cancelButton = null;
        // Listeners are removed before the references are dropped, so the views stop holding the
        // fragment.
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
    }
}
