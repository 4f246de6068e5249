/*
 * ButterKnife binder for the choice screen: the constructor finds four views under the source view
 * and assigns them to the activity's fields, and unbind() clears them. An instance can be unbound
 * only once.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class ChoiceOpposedDebitActivity_ViewBinding implements Unbinder {
  public ChoiceOpposedDebitActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has the wrong type; the quoted
   * field name identifies the failing field in that error.
   */
  public ChoiceOpposedDebitActivity_ViewBinding(ChoiceOpposedDebitActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.choiceOpposedDebitViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.choiceOpposedDebitErrorView, "field 'errorView'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choiceOpposedDebitRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceOpposedDebitActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder keeps no hold on the
    // activity afterwards.
    this.target = null;

    target.toolbar = null;
    target.viewFlipper = null;
    target.errorView = null;
    target.recyclerView = null;
  }
}
