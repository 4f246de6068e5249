/*
 * Binds the two text views of a TimelineView from a source view and clears them on unbind. unbind
 * throws if it is called a second time.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class TimelineView_ViewBinding implements Unbinder {
  public TimelineView target;

  public TimelineView_ViewBinding(TimelineView target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is absent or the view is not a
    // TextView.
    target.mStepNameTextView = Utils.findRequiredViewAsType(source, R.id.stepName, "field 'mStepNameTextView'", TextView.class);
    target.mStepNumbersTextView = Utils.findRequiredViewAsType(source, R.id.stepNumbers, "field 'mStepNumbersTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepNameTextView = null;
    target.mStepNumbersTextView = null;
  }
}
