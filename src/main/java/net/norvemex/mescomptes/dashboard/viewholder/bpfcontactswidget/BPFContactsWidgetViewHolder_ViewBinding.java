/*
 * ButterKnife binding that ButterKnife.bind builds for a BPFContactsWidgetViewHolder. The
 * constructor finds each annotated view under the item view, stores it on the holder and attaches
 * click listeners that call the holder's two row handlers. Every lookup is required, so a layout
 * lacking one of these ids fails at binding time. unbind undoes the fields and listeners once and
 * rejects a second call.
 */
package net.norvemex.mescomptes.dashboard.viewholder.bpfcontactswidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class BPFContactsWidgetViewHolder_ViewBinding implements Unbinder {
  public BPFContactsWidgetViewHolder target;

  public View callAdvisorLayoutView;
  public View callBankLayoutView;

  @UiThread
  public BPFContactsWidgetViewHolder_ViewBinding(final BPFContactsWidgetViewHolder target, View view) {
    this.target = target;

    target.advisorViewFlipper = Utils.findRequiredViewAsType(view, R.id.bpfWidgetAdvisorViewFlipper, "field 'advisorViewFlipper'", ViewFlipper.class);
    target.callAdvisorIcon = Utils.findRequiredViewAsType(view, R.id.bpfContactsWidgetCallAdvisorIcon, "field 'callAdvisorIcon'", ImageView.class);
    target.callBankIcon = Utils.findRequiredViewAsType(view, R.id.bpfContactsWidgetCallBankIcon, "field 'callBankIcon'", ImageView.class);
    // The advisor row is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and kept here so unbind can remove its listener.
    View view1 = Utils.findRequiredView(view, R.id.bpfContactsWidgetCallAdvisorLayout, "field 'callAdvisorLayout' and method 'onAdvisorLayoutClick'");
    target.callAdvisorLayout = Utils.castView(view1, R.id.bpfContactsWidgetCallAdvisorLayout, "field 'callAdvisorLayout'", ViewGroup.class);
    callAdvisorLayoutView = view1;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap does not start two loads.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAdvisorLayoutClick();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.bpfContactsWidgetCallBankLayout, "field 'callBankLayout' and method 'onBankLayoutClick'");
    target.callBankLayout = Utils.castView(view2, R.id.bpfContactsWidgetCallBankLayout, "field 'callBankLayout'", ViewGroup.class);
    callBankLayoutView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBankLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BPFContactsWidgetViewHolder target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advisorViewFlipper = null;
    target.callAdvisorIcon = null;
    target.callBankIcon = null;
    target.callAdvisorLayout = null;
    target.callBankLayout = null;

    // Removing the listeners drops the references they hold to the holder, which the anonymous
    // classes capture.
    callAdvisorLayoutView.setOnClickListener(null);
    callAdvisorLayoutView = null;
    callBankLayoutView.setOnClickListener(null);
    callBankLayoutView = null;
  }
}
