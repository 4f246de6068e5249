/*
 * Connects OpposedDebitStep2Activity's five view fields to the inflated layout, and nulls them in
 * unbind. No click listeners are wired; operation taps go through the adapter instead.
 */
package net.norvemex.mescomptes.oppodebit.step2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class OpposedDebitStep2Activity_ViewBinding implements Unbinder {
  public OpposedDebitStep2Activity target;

  public OpposedDebitStep2Activity_ViewBinding(OpposedDebitStep2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.opposedViewFlipper = Utils.findRequiredViewAsType(source, R.id.opposedDebitViewFlipper, "field 'opposedViewFlipper'", ViewFlipper.class);
    target.opposedDebitErrorView = Utils.findRequiredViewAsType(source, R.id.opposedDebitErrorView, "field 'opposedDebitErrorView'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.opposedStep2RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.opposedtextView = Utils.findRequiredViewAsType(source, R.id.opposedStep2TextView, "field 'opposedtextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OpposedDebitStep2Activity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.opposedViewFlipper = null;
    target.opposedDebitErrorView = null;
    target.recyclerView = null;
    target.opposedtextView = null;
  }
}
