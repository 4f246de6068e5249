/*
 * Connects the fragment's fields and click handlers to the inflated layout and undoes that in
 * unbind. The constructor looks up each view by id, assigns the fragment fields and keeps the
 * clickable views, so that unbind can remove their listeners. A view missing from the layout makes
 * the lookup throw, with the given description in the message. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops a click that arrives while an earlier one is still
 * pending.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentOTPNotReceivedFragment_ViewBinding implements Unbinder {
    public EnrolmentOTPNotReceivedFragment_ViewBinding(final EnrolmentOTPNotReceivedFragment fragment,
            final View source) {
        this.target = fragment;
        View view;
        // One view serves both as the getSmsButton field and as the target of getSmsClicked, hence
        // the combined description.
        view = Utils.findRequiredView(source, R.id.get_sms_button, "field 'getSmsButton' and method 'getSmsClicked'");
        // castView checks that the found view is a Button before it is stored in the field.
        fragment.getSmsButton = Utils.castView(view, R.id.get_sms_button, "field 'getSmsButton'", Button.class);
        this.getSmsButtonView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        fragment.getSmsClicked();
                    }
                });
        view = Utils.findRequiredView(source, R.id.get_vocal_button, "field 'getVocalButton' and method 'getVocalClicked'");
        fragment.getVocalButton = Utils.castView(view, R.id.get_vocal_button, "field 'getVocalButton'", Button.class);
        this.getVocalButtonView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        fragment.getVocalClicked();
                    }
                });
        fragment.otpInformation = Utils.findRequiredViewAsType(source, R.id.otp_information, "field 'otpInformation'",
                TextView.class);
        // vocalOtpBlock is bound as a plain View, because the fragment only changes its
        // visibility.
        fragment.vocalOtpBlock = Utils.findRequiredView(source, R.id.vocal_otp_block, "field 'vocalOtpBlock'");
        // The close button has no field in the fragment, so it is kept here only so that its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
        this.closeButtonView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        fragment.onCloseButtonClicked();
                    }
                });
    }

    public View closeButtonView;

    public View getSmsButtonView;

    public View getVocalButtonView;

    /**
     * A null target marks the bindings as already cleared.
     */
    public EnrolmentOTPNotReceivedFragment target;

    @Override
    public void unbind() {
        final EnrolmentOTPNotReceivedFragment fragment = this.target;
        if (fragment == null) {
            // Calling unbind twice throws instead of failing silently.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so a later unbind takes the error branch.
            this.target = null;
            fragment.getSmsButton = null;
            fragment.getVocalButton = null;
            fragment.otpInformation = null;
            fragment.vocalOtpBlock = null;
            // Removing the listeners stops the views from calling back into a fragment whose
            // fields are now null.
            this.getSmsButtonView.setOnClickListener(null);
            this.getSmsButtonView = null;
            this.getVocalButtonView.setOnClickListener(null);
            this.getVocalButtonView = null;
            this.closeButtonView.setOnClickListener(null);
            this.closeButtonView = null;
        }
    }
}
