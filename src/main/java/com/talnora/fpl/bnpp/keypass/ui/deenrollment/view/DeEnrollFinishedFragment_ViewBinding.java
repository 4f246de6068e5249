/*
 * Wires DeEnrollFinishedFragment's terminate button to onTerminateClicked through a debounced
 * click listener. Unlike the other binder, it sets no field on the fragment and keeps only the
 * view it needs to detach the listener in unbind.
 */
package com.talnora.fpl.bnpp.keypass.ui.deenrollment.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class DeEnrollFinishedFragment_ViewBinding implements Unbinder {
  public DeEnrollFinishedFragment target;

  public View terminateView;

  public DeEnrollFinishedFragment_ViewBinding(final DeEnrollFinishedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.keypass__des03_terminate, "method 'onTerminateClicked'");
    terminateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onTerminateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeEnrollFinishedFragment target = this.target;
    // Because the first call nulls target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    terminateView.setOnClickListener(null);
    terminateView = null;
  }
}
