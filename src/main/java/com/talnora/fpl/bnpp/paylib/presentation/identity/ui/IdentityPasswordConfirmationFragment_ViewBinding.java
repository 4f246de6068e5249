/*
 * Finds the end button of IdentityPasswordConfirmationFragment in the inflated view and clears it
 * again on unbind. The constructor throws through Utils.findRequiredViewAsType when that id is
 * missing or is not a Button.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class IdentityPasswordConfirmationFragment_ViewBinding implements Unbinder {
  public IdentityPasswordConfirmationFragment target;

  public IdentityPasswordConfirmationFragment_ViewBinding(IdentityPasswordConfirmationFragment target,
      View source) {
    this.target = target;

    target.endButton = Utils.findRequiredViewAsType(source, R.id.paylib__identity_password_end, "field 'endButton'", Button.class);
  }

  @Override
  public void unbind() {
    IdentityPasswordConfirmationFragment target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endButton = null;
  }
}
