/*
 * Connects the OTP fragment's five view fields to views found by id in the inflated layout, and
 * clears them again. The constructor looks up each id in source, and the lookup helpers throw if
 * an id is missing or, for the typed ones, has the wrong class. unbind nulls its own target first,
 * so a second call throws instead of clearing twice.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class EnrolmentVocalOTPFragment_ViewBinding implements Unbinder {

    public EnrolmentVocalOTPFragment target;

    public EnrolmentVocalOTPFragment_ViewBinding(EnrolmentVocalOTPFragment target, View source) {
        this.target = target;

        // Fetched without a type check because the field is a plain View.
        target.placeholderTextView = Utils.findRequiredView(source, R.id.PLACEHOLDER_TEXT_VIEW, "field 'placeholderTextView'");
        target.pinEntryEditText = Utils.findRequiredViewAsType(source, R.id.PIN_ENTRY_EDIT_TEXT, "field 'pinEntryEditText'", EditText.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.ERROR_TEXT_VIEW, "field 'errorTextView'", TextView.class);
        target.loaderImage = Utils.findRequiredViewAsType(source, R.id.LOADER_IMAGE, "field 'loaderImage'", ImageView.class);
        target.phoneCallDescTextView = Utils.findRequiredViewAsType(source, R.id.PHONE_CALL_DESC_TEXT_VIEW, "field 'phoneCallDescTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        EnrolmentVocalOTPFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind fail at the null check
        // above.
        this.target = null;

        target.placeholderTextView = null;
        target.pinEntryEditText = null;
        target.errorTextView = null;
        target.loaderImage = null;
        target.phoneCallDescTextView = null;
    }
}
