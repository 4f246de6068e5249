/*
 * Binds the five views of the generic confirmation layout into the reactivation fragment's fields.
 * No click listeners are attached here, so unbind has only the target and the fields to clear.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class EnrConfirmReactivateHceFragment_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which is how a second unbind is detected.
	 */
	public EnrConfirmReactivateHceFragment target;

	public EnrConfirmReactivateHceFragment_ViewBinding(EnrConfirmReactivateHceFragment target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing from the inflated layout or the view is not of
		// the requested type.
		target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'mCloseButton'", Button.class);
		target.mPaylibConfigButton = Utils.findRequiredViewAsType(source, R.id.paylib_config_button, "field 'mPaylibConfigButton'",
				Button.class);
		target.mMessageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'mMessageText'", TextView.class);
		target.greetingsText = Utils.findRequiredViewAsType(source, R.id.paylib__greetings, "field 'greetingsText'", TextView.class);
		target.howDoesItWork = Utils.findRequiredViewAsType(source, R.id.how_does_it_work, "field 'howDoesItWork'", TextView.class);
	}

	@Override
	public void unbind() {
		EnrConfirmReactivateHceFragment target = this.target;
		// Calling unbind twice throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCloseButton = null;
		target.mPaylibConfigButton = null;
		target.mMessageText = null;
		target.greetingsText = null;
		target.howDoesItWork = null;
	}
}
