/*
 * Binds KeyboardDialog's keypad group and password field by ID and routes the close button to
 * onClose through a debounced click listener. Unbind clears these fields and detaches the
 * listener.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class KeyboardDialog_ViewBinding implements Unbinder {
  public KeyboardDialog target;

  /**
   * Kept so unbind can remove the click listener from the close button.
   */
  public View closeView;

  public KeyboardDialog_ViewBinding(final KeyboardDialog target, View source) {
    this.target = target;

    View view;
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", ViewGroup.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.keypass__password, "field 'password'", TextView.class);
    // Fails if the layout has no close_btn view.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClose'");
    closeView = view;
    // The debouncing listener ignores rapid repeat clicks, so onClose is not called twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardDialog target = this.target;
    // Nulling target makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboard = null;
    target.password = null;

    // Removing the listener stops the view from calling onClose on a dialog that is no longer
    // bound.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
