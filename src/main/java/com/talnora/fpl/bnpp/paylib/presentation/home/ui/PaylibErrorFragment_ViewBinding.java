/*
 * Connects the close button, call button and message text of a PaylibErrorFragment's layout to its
 * fields, checking each id and type, and keeps the fragment as target. unbind clears those fields
 * and the target, and throws IllegalStateException if it runs twice.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class PaylibErrorFragment_ViewBinding implements Unbinder {
  public PaylibErrorFragment target;

  public PaylibErrorFragment_ViewBinding(PaylibErrorFragment target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__close, "field 'closeButton'", Button.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.paylib__call, "field 'callButton'", Button.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.paylib__msg, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PaylibErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call always fails at the check above.
    this.target = null;

    target.closeButton = null;
    target.callButton = null;
    target.errorMessage = null;
  }
}
