/*
 * Looks up the toolbar, view flipper and bank list in the choose-bank layout and keeps them in
 * this object's own fields, leaving AggregationChooseBankActivity's fields untouched; unbind drops
 * the references.
 */
package net.norvemex.mescomptes.aggregation.chooseBank;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import fr.lorveto.android.common.cci.R;

import butterknife.internal.Utils;

public class AggregationChooseBankActivity_ViewBinding implements Unbinder {

  public AggregationChooseBankActivity target;
  // AggregationChooseBankActivity reads its views through its ChooseBankBinding now, so the
  // looked-up views are held here instead of in activity fields.
  public Toolbar toolbar;
  public ViewFlipper viewFlipper;
  public RecyclerView banksRecyclerView;

  public AggregationChooseBankActivity_ViewBinding(AggregationChooseBankActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the common library's R imported above, while the other two ids
    // come from the app's R, named in full.
    this.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    this.viewFlipper = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    this.banksRecyclerView = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.banksRecyclerView, "field 'banksRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AggregationChooseBankActivity target = this.target;
    // Only this object's fields are cleared afterwards; nothing on the target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.toolbar = null;
    this.viewFlipper = null;
    this.banksRecyclerView = null;
  }
}
