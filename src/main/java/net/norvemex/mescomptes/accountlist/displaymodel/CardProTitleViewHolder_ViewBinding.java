/*
 * Looks up the title text view by id and type for a CardProTitleViewHolder, and clears it on
 * unbind.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CardProTitleViewHolder_ViewBinding implements Unbinder {
  public CardProTitleViewHolder target;

  public CardProTitleViewHolder_ViewBinding(CardProTitleViewHolder target, View source) {
    this.target = target;

    // Fails when the layout has no titleTextView or that view is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CardProTitleViewHolder target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
