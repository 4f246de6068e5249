/*
 * Binds the card cell's views to CardViewHolder: the constructor looks up each card cell view by
 * id in the given root view and stores it in the matching holder field, and unbind later nulls the
 * same fields. The constructor must run first, and unbind may run only once per binding, because
 * it clears target and throws on a second call.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public final class CardViewHolder_ViewBinding implements Unbinder {
  public CardViewHolder target;

  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    // Kept so unbind can reach the holder's fields; a null target is how unbind detects that it
    // already ran.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // the layout or the view has a different type, so a layout without one of these nine ids fails
    // at bind time, not on first use.
    target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.cardNameTextView, "field 'cardNameTextView'", TextView.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
    target.bearerNameTextView = Utils.findRequiredViewAsType(source, R.id.bearerNameTextView, "field 'bearerNameTextView'", TextView.class);
    target.expiredDateTextView = Utils.findRequiredViewAsType(source, R.id.expiredDateTextView, "field 'expiredDateTextView'", TextView.class);
    target.debitTypeTextView = Utils.findRequiredViewAsType(source, R.id.debitTypeTextView, "field 'debitTypeTextView'", TextView.class);
    target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.accountNameTextView, "field 'accountNameTextView'", TextView.class);
    target.cardVisualImageView = Utils.findRequiredViewAsType(source, R.id.cardVisualImageView, "field 'cardVisualImageView'", ImageView.class);
    target.opposedCardTextView = Utils.findRequiredViewAsType(source, R.id.opposedCardTextView, "field 'opposedCardTextView'", TextView.class);
    target.opposedCardGroup = Utils.findRequiredViewAsType(source, R.id.opposedCardGroup, "field 'opposedCardGroup'", Group.class);
  }

  @Override
  public void unbind() {
    CardViewHolder target = this.target;
    // The local copy is taken and target nulled before the fields are cleared, so any later unbind
    // call throws here instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the references means the holder no longer keeps the cell's views after unbinding.
    target.cardNameTextView = null;
    target.cardNumberTextView = null;
    target.bearerNameTextView = null;
    target.expiredDateTextView = null;
    target.debitTypeTextView = null;
    target.accountNameTextView = null;
    target.cardVisualImageView = null;
    target.opposedCardTextView = null;
    target.opposedCardGroup = null;
  }
}
