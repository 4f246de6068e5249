/*
 * Fills the four list views of a CardListFragment from its inflated layout and clears them again
 * on unbind, which may run only once.
 */
package net.norvemex.mescomptes.accountlist.cards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CardListFragment_ViewBinding implements Unbinder {
  public CardListFragment target;

  /**
   * The views are written straight into the fragment's public fields, so initializeView and the
   * view callbacks can only use them after this constructor has run. A missing id or a wrong type
   * throws.
   */
  public CardListFragment_ViewBinding(CardListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cardListRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noCardLayout = Utils.findRequiredViewAsType(source, R.id.noCardLayout, "field 'noCardLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local so the fragment's fields can still be cleared after this.target is
    // set to null.
    CardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noCardLayout = null;
    target.loadingProgressBar = null;
    target.containerLayout = null;
  }
}
