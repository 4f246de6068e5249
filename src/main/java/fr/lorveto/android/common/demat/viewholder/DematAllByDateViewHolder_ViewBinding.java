/*
 * Connects and disconnects the recyclerView field of a DematAllByDateViewHolder. The constructor
 * looks up the view by id and fails if it is missing or of the wrong type. unbind clears both the
 * field and the stored target.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class DematAllByDateViewHolder_ViewBinding implements Unbinder {
  public DematAllByDateViewHolder target;

  public DematAllByDateViewHolder_ViewBinding(DematAllByDateViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.dematAllByDateRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DematAllByDateViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
