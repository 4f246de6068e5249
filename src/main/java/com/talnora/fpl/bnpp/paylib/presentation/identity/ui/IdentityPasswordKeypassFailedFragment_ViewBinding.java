/*
 * Finds the end button of IdentityPasswordKeypassFailedFragment in the inflated view and clears it
 * on unbind. The constructor throws through Utils.findRequiredViewAsType if that id is missing or
 * is not a Button.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class IdentityPasswordKeypassFailedFragment_ViewBinding implements Unbinder {
  public IdentityPasswordKeypassFailedFragment target;

  public IdentityPasswordKeypassFailedFragment_ViewBinding(IdentityPasswordKeypassFailedFragment target,
      View source) {
    this.target = target;

    target.endBtn = Utils.findRequiredViewAsType(source, R.id.paylib__identity_password_end, "field 'endBtn'", Button.class);
  }

  @Override
  public void unbind() {
    IdentityPasswordKeypassFailedFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endBtn = null;
  }
}
