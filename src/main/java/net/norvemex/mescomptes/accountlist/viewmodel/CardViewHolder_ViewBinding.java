/*
 * Connects a CardViewHolder to the views of its card row. The constructor finds the eight text and
 * image views and the opposed-card Group by id, each with a type check, and stores them in the
 * holder's fields. unbind nulls all nine fields and the target. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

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
        this.target = target;

        target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.cardNameTextView, "field 'cardNameTextView'", TextView.class);
        target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
        target.bearerNameTextView = Utils.findRequiredViewAsType(source, R.id.bearerNameTextView, "field 'bearerNameTextView'", TextView.class);
        target.expiredDateTextView = Utils.findRequiredViewAsType(source, R.id.expiredDateTextView, "field 'expiredDateTextView'", TextView.class);
        target.debitTypeTextView = Utils.findRequiredViewAsType(source, R.id.debitTypeTextView, "field 'debitTypeTextView'", TextView.class);
        target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.accountNameTextView, "field 'accountNameTextView'", TextView.class);
        target.cardVisualImageView = Utils.findRequiredViewAsType(source, R.id.cardVisualImageView, "field 'cardVisualImageView'", ImageView.class);
        target.opposedCardTextView = Utils.findRequiredViewAsType(source, R.id.opposedCardTextView, "field 'opposedCardTextView'", TextView.class);

        // A ConstraintLayout Group applies its own visibility to every view it references, so
        // setting the visibility of this one field shows or hides those views together.
        target.opposedCardGroup = Utils.findRequiredViewAsType(source, R.id.opposedCardGroup, "field 'opposedCardGroup'", Group.class);
    }

    @Override
    public void unbind() {
        CardViewHolder target = this.target;
        // The check runs before anything is cleared, so a repeated unbind leaves the fields as
        // they are and reports the misuse.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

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
