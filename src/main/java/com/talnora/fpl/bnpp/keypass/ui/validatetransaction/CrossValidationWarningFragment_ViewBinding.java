/*
 * Connects the cancel and validate buttons of CrossValidationWarningFragment's layout to its
 * onCancelButtonClicked and onValidateButtonClicked handlers. The constructor looks up each view
 * by id, keeps it, and sets a debouncing click listener on it. unbind detaches both listeners and
 * clears the stored references, and it may be called only once per binding.
 */
package com.talnora.fpl.bnpp.keypass.ui.validatetransaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class CrossValidationWarningFragment_ViewBinding implements Unbinder {
  public CrossValidationWarningFragment target;

  public View cancelButtonView;

  public View validateButtonView;

  public CrossValidationWarningFragment_ViewBinding(final CrossValidationWarningFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClicked'");
    cancelButtonView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so one tap
    // triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.validateButton, "method 'onValidateButtonClicked'");
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onValidateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind call is detected here and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
  }
}
