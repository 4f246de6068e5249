/*
 * Binds the three views RibListFragment works with. The constructor looks up the flipper, the
 * container and the account list by id in the root view and casts each to its field's type. unbind
 * clears all three fields again.
 */
package net.norvemex.mescomptes.demat.rib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.aurore.R;

public class RibListFragment_ViewBinding implements Unbinder {
  public RibListFragment target;

  public RibListFragment_ViewBinding(RibListFragment target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, 2131364026, "field 'containerLayout'", ViewGroup.class);
    target.accountListRecyclerView = Utils.findRequiredViewAsType(source, 2131361959, "field 'accountListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RibListFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.containerLayout = null;
    target.accountListRecyclerView = null;
  }
}
