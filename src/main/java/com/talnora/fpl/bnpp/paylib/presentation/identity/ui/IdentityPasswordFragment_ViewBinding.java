/*
 * Looks up the two password fields and the submit button of IdentityPasswordFragment in the
 * inflated view and writes them into its public fields, then nulls all three on unbind. Each
 * lookup throws if its id is absent or holds another view type, so the layout must contain all
 * three.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.PasswordFieldView;

public class IdentityPasswordFragment_ViewBinding implements Unbinder {
  public IdentityPasswordFragment target;

  public IdentityPasswordFragment_ViewBinding(IdentityPasswordFragment target, View source) {
    this.target = target;

    target.pwdTextView = Utils.findRequiredViewAsType(source, R.id.fragment_identity_new_pwd, "field 'pwdTextView'", PasswordFieldView.class);
    target.confirmTextView = Utils.findRequiredViewAsType(source, R.id.fragment_identity_confirm_pwd, "field 'confirmTextView'", PasswordFieldView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.fragment_enrol_account_submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    IdentityPasswordFragment target = this.target;
    // target is cleared before the fields, so any later unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdTextView = null;
    target.confirmTextView = null;
    target.submitBtn = null;
  }
}
