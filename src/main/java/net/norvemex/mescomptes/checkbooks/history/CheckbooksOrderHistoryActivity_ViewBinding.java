/*
 * Binds the activity's toolbar, view flipper, history list and error container from its inflated
 * layout and clears them on unbind. ButterKnife.bind(this) in onCreate constructs it.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderHistoryActivity_ViewBinding implements Unbinder {
  public CheckbooksOrderHistoryActivity target;

  public CheckbooksOrderHistoryActivity_ViewBinding(CheckbooksOrderHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout change fails at bind time rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootViewFlipper = Utils.findRequiredViewAsType(source, R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
    target.checkbooksHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkbooksHistoryRecyclerView, "field 'checkbooksHistoryRecyclerView'", RecyclerView.class);
    target.errorContainerLayout = Utils.findRequiredViewAsType(source, R.id.errorContainerLayout, "field 'errorContainerLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CheckbooksOrderHistoryActivity target = this.target;
    // unbind works once: target is cleared before the fields, so a second call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootViewFlipper = null;
    target.checkbooksHistoryRecyclerView = null;
    target.errorContainerLayout = null;
  }
}
