/*
 * Connects a RenameCardDialog to its inflated view. It fills the text field and attaches click
 * listeners that call onCancel and onValidate. On unbind it removes those listeners and drops its
 * references, and unbind may run only once.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class RenameCardDialog_ViewBinding implements Unbinder {
  public RenameCardDialog target;

  public View cancelView;

  public View validateView;

  public RenameCardDialog_ViewBinding(final RenameCardDialog target, View source) {
    this.target = target;

    // Throws if the view has no view with that id, or if that view is not an EditText.
    target.renameCard = Utils.findRequiredViewAsType(source, R.id.paylib__card_rename_text, "field 'renameCard'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.paylib__card_rename_cancel, "method 'onCancel'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that follow one another very quickly, so a fast
    // double tap runs onCancel or onValidate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__card_rename_validate, "method 'onValidate'");
    validateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidate();
      }
    });
  }

  @Override
  public void unbind() {
    RenameCardDialog target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renameCard = null;

    // The listeners are removed so that the views no longer refer to the dialog after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    validateView.setOnClickListener(null);
    validateView = null;
  }
}
