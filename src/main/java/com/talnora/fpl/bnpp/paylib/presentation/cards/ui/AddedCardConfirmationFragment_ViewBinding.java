/*
 * Butter Knife binding for AddedCardConfirmationFragment. The constructor looks up the end button
 * in the source view and sets endButton. unbind clears the field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class AddedCardConfirmationFragment_ViewBinding implements Unbinder {
  public AddedCardConfirmationFragment target;

  public AddedCardConfirmationFragment_ViewBinding(AddedCardConfirmationFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a Button.
    target.endButton = Utils.findRequiredViewAsType(source, R.id.paylib__card_update_end, "field 'endButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddedCardConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endButton = null;
  }
}
