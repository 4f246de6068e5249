/*
 * Connects the views of the enrolled screen's layout to EnrolledFragment's fields and click
 * methods through ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * inflated source and casts it to its field type. For the five clickable views it also keeps a
 * reference and installs a DebouncingOnClickListener that calls the matching handler. unbind
 * undoes this by clearing the fields and listeners, and it can succeed only once.
 */
package com.talnora.fpl.bnpp.keypass.ui.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.ui.views.ItemMenuView;

public class EnrolledFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public EnrolledFragment target;

  /**
   * These view references exist so that unbind can remove the click listeners after the fragment's
   * fields have been cleared.
   */
  public View pendingTransactionView;

  public View historyView;

  public View deEnrollView;

  public View profileFaqView;

  public View mobileChangeView;

  public EnrolledFragment_ViewBinding(final EnrolledFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the description string
    // appears in that error.
    target.cdStatus = Utils.findRequiredViewAsType(source, R.id.cdStatus, "field 'cdStatus'", TextView.class);
    target.waitProgressBar = Utils.findRequiredView(source, R.id.waitProgressBar, "field 'waitProgressBar'");
    View view = Utils.findRequiredView(source, R.id.pendingTransactionItem, "field 'pendingTransactionItem' and method 'pendingTransactionClicked'");
    // castView throws when the view is not an ItemMenuView.
    target.pendingTransactionItem = Utils.castView(view, R.id.pendingTransactionItem, "field 'pendingTransactionItem'", ItemMenuView.class);
    pendingTransactionView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls pendingTransactionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pendingTransactionClicked();
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'historyClicked'");
    target.history = Utils.castView(view1, R.id.history, "field 'history'", ItemMenuView.class);
    historyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyClicked();
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.deEnroll, "field 'deEnroll' and method 'deEnrollClicked'");
    target.deEnroll = Utils.castView(view2, R.id.deEnroll, "field 'deEnroll'", ItemMenuView.class);
    deEnrollView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deEnrollClicked();
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.profileFaq, "field 'profileFaq' and method 'faqClicked'");
    target.profileFaq = Utils.castView(view3, R.id.profileFaq, "field 'profileFaq'", ItemMenuView.class);
    profileFaqView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faqClicked();
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.labelMobileChange, "field 'labelMobileChange' and method 'navigateToHelpMobileChangeFragment'");
    target.labelMobileChange = Utils.castView(view4, R.id.labelMobileChange, "field 'labelMobileChange'", TextView.class);
    mobileChangeView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToHelpMobileChangeFragment();
      }
    });
  }

  @Override
  public void unbind() {
    EnrolledFragment target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be released while the
    // fragment itself lives on.
    target.cdStatus = null;
    target.waitProgressBar = null;
    target.pendingTransactionItem = null;
    target.history = null;
    target.deEnroll = null;
    target.profileFaq = null;
    target.labelMobileChange = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // fragment reachable.
    pendingTransactionView.setOnClickListener(null);
    pendingTransactionView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    deEnrollView.setOnClickListener(null);
    deEnrollView = null;
    profileFaqView.setOnClickListener(null);
    profileFaqView = null;
    mobileChangeView.setOnClickListener(null);
    mobileChangeView = null;
  }
}
