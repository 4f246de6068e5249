/*
 * Fills the three view fields of a DematSearchListViewHolder from the source view by id, throwing
 * if any is missing or of the wrong type, and clears them on unbind. Only the fields are bound;
 * the row click handler is set in the holder's bind.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class DematSearchListViewHolder_ViewBinding implements Unbinder {
  public DematSearchListViewHolder target;

  public DematSearchListViewHolder_ViewBinding(DematSearchListViewHolder target, View source) {
    this.target = target;

    target.labeltextView = Utils.findRequiredViewAsType(source, ResourceIds.dematSearchListLabel, "field 'labeltextView'", TextView.class);
    target.subLabeltextView = Utils.findRequiredViewAsType(source, ResourceIds.dematSearchListSubLabel, "field 'subLabeltextView'", TextView.class);
    target.dematCheckBox = Utils.findRequiredViewAsType(source, ResourceIds.dematSearchListCheckBox, "field 'dematCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DematSearchListViewHolder target = this.target;
    // Throws on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labeltextView = null;
    target.subLabeltextView = null;
    target.dematCheckBox = null;
  }
}
