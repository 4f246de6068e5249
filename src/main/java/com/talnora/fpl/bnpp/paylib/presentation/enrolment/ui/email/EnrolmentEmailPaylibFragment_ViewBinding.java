/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and wires the
 * submit and wrong-number views to submitForm and onWrongNumberClicked through debouncing click
 * listeners. The constructor does all lookups at once; each required lookup throws if the id is
 * missing or the view has the wrong type, and the quoted description names the field in that
 * error. unbind undoes the work exactly once: it nulls the fragment fields and removes both click
 * listeners. It keeps the target and the two clickable views for that purpose.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.ClearableEditText;
import com.talnora.fpl.bnpp.paylib.presentation.custom.PasswordFieldView;

public class EnrolmentEmailPaylibFragment_ViewBinding implements Unbinder {
  public EnrolmentEmailPaylibFragment target;

  /**
   * Kept only so unbind can remove the listener installed on the submit view.
   */
  public View submitBtnView;

  public View wrongNumberView;

  public EnrolmentEmailPaylibFragment_ViewBinding(final EnrolmentEmailPaylibFragment target,
      View source) {
    this.target = target;

    // Reused for the two clickable views, so the cast field and the click listener are attached to
    // the same object.
    View view;
    target.emailFieldView = Utils.findRequiredViewAsType(source, R.id.fragment_enrol_account_email_view, "field 'emailFieldView'", ClearableEditText.class);
    target.pwdFieldView = Utils.findRequiredViewAsType(source, R.id.fragment_enrol_account_password_view, "field 'pwdFieldView'", PasswordFieldView.class);
    target.pwdConfirmFieldView = Utils.findRequiredViewAsType(source, R.id.fragment_enrol_account_password_confirm_view, "field 'pwdConfirmFieldView'", PasswordFieldView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.fragment_enrol_account_display_name, "field 'displayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_enrol_account_submit_btn, "field 'submitBtn' and method 'submitForm'");
    target.submitBtn = Utils.castView(view, R.id.fragment_enrol_account_submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has reset, so a
    // quick double tap calls submitForm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitForm();
      }
    });
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.fragment_enrol_account_info, "field 'infoTxt'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.fragment_enrol_account_tel, "field 'telTv'", TextView.class);
    target.telLabel = Utils.findRequiredViewAsType(source, R.id.fragment_enrol_account_tel_label, "field 'telLabel'", TextView.class);
    target.telLayout = Utils.findRequiredView(source, R.id.fragment_enrol_account_tel_layout, "field 'telLayout'");
    view = Utils.findRequiredView(source, R.id.fragment_enrol_account_wrong_number, "field 'wrongNumber' and method 'onWrongNumberClicked'");
    target.wrongNumber = Utils.castView(view, R.id.fragment_enrol_account_wrong_number, "field 'wrongNumber'", TextView.class);
    wrongNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongNumberClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnrolmentEmailPaylibFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so an exception later in the method still leaves the
    // binding marked as cleared.
    this.target = null;

    target.emailFieldView = null;
    target.pwdFieldView = null;
    target.pwdConfirmFieldView = null;
    target.displayName = null;
    target.submitBtn = null;
    target.infoTxt = null;
    target.telTv = null;
    target.telLabel = null;
    target.telLayout = null;
    target.wrongNumber = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    wrongNumberView.setOnClickListener(null);
    wrongNumberView = null;
  }
}
