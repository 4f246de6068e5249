/*
 * Connects DeEnrollFragment's fields and clicks to the inflated layout in ButterKnife's Unbinder
 * style. The constructor finds each required view by id and stores it on the fragment. It also
 * sets debounced click listeners that reach showDeactivateConfirm or showMore through the
 * presenter's attached view. unbind reverses all of this and may be called only once.
 */
package com.talnora.fpl.bnpp.keypass.ui.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.obfuscated.Presenter2;
import com.talnora.fpl.bnpp.keypass.obfuscated.ViewReference;
import com.talnora.fpl.bnpp.keypass.obfuscated.DeEnrollView;

import keypass.sdk.library.core.main.KeypassManager;
import keypass.sdk.library.core.main.host.Tracker;

public class DeEnrollFragment_ViewBinding implements Unbinder {
  public DeEnrollFragment target;

  /**
   * Both views that carry listeners are kept here, so unbind can detach those listeners after
   * clearing the fragment's fields.
   */
  public View deactivationView;

  public View knowMoreView;

  public DeEnrollFragment_ViewBinding(final DeEnrollFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout that drops this
    // view fails at bind time, not on click.
    view = Utils.findRequiredView(source, R.id.keypass__profile03_deactivate, "field 'deactivationButton' and method 'deactivateClicked'");
    target.deactivationButton = Utils.castView(view, R.id.keypass__profile03_deactivate, "field 'deactivationButton'", Button.class);
    deactivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        Presenter2 presenter = target.presenter;
        // Tracking runs before the view check, so with a tracker set, DEENROLLMENT_1 is recorded
        // even when no view is attached and no dialog appears.
        if (KeypassManager.getInstance().tracker != null) {
          KeypassManager.getInstance().tracker.track(Tracker.Event.DEENROLLMENT_1);
        }
        ViewReference presenterView = presenter.view;
        if (presenterView != null) {
          ((DeEnrollView) presenterView).showDeactivateConfirm();
        }
      }
    });
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.keypass__profile03_description, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keypass__profile03_knowmore, "field 'knowMore' and method 'knowMoreClicked'");
    target.knowMore = Utils.castView(view, R.id.keypass__profile03_knowmore, "field 'knowMore'", TextView.class);
    knowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ViewReference presenterView = target.presenter.view;
        if (presenterView != null) {
          ((DeEnrollView) presenterView).showMore();
        }
      }
    });
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.keypass__profile03_phone_name, "field 'phoneName'", TextView.class);
  }

  @Override
  public void unbind() {
    DeEnrollFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deactivationButton = null;
    target.descriptionTextView = null;
    target.knowMore = null;
    target.phoneName = null;

    deactivationView.setOnClickListener(null);
    deactivationView = null;
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;
  }
}
