/*
 * Binds the auto code-validation fragment's loader image and code-not-received link, and routes
 * debounced clicks on the link to onOtpNotReceivedLinkClicked. unbind undoes both and rejects a
 * second call.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentAutoOTPValidationFragment_ViewBinding implements Unbinder {
    public EnrolmentAutoOTPValidationFragment target;
    /**
     * Holds the link view so that unbind can remove its listener after the fragment's
     * otpNotReceivedTextViewLink field has been set to null.
     */
    public View otpNotReceivedLinkView;

    public EnrolmentAutoOTPValidationFragment_ViewBinding(final EnrolmentAutoOTPValidationFragment target, View source) {
        this.target = target;
        target.loader = Utils.findRequiredViewAsType(source, R.id.h0, "field 'loader'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.i0, "field 'otpNotReceivedTextViewLink' and method 'onOtpNotReceivedLinkClicked'");
        target.otpNotReceivedTextViewLink = Utils.castView(view, R.id.i0, "field 'otpNotReceivedTextViewLink'", TextView.class);
        this.otpNotReceivedLinkView = view;
        // DebouncingOnClickListener ignores clicks that follow the first one too closely, so a
        // rapid double tap reaches onOtpNotReceivedLinkClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtpNotReceivedLinkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EnrolmentAutoOTPValidationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.loader = null;
        target.otpNotReceivedTextViewLink = null;
        this.otpNotReceivedLinkView.setOnClickListener(null);
        this.otpNotReceivedLinkView = null;
    }
}
