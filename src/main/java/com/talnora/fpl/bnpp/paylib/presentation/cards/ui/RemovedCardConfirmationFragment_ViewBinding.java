/*
 * Finds the end button of a RemovedCardConfirmationFragment in its inflated view and clears it
 * again on unbind. Unbind may run only once.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class RemovedCardConfirmationFragment_ViewBinding implements Unbinder {
  public RemovedCardConfirmationFragment target;

  public RemovedCardConfirmationFragment_ViewBinding(RemovedCardConfirmationFragment target,
      View source) {
    this.target = target;

    // Throws if the view has no view with that id, or if that view is not a Button; the message
    // names the field.
    target.endButton = Utils.findRequiredViewAsType(source, R.id.paylib__card_update_end, "field 'endButton'", Button.class);
  }

  @Override
  public void unbind() {
    RemovedCardConfirmationFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endButton = null;
  }
}
